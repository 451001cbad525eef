/*
 * Runnable that captures two ints and a verification code string for one PointRedEnvelopeActivity
 * and, when run, passes them unchanged to the activity's static showResultDialog.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointRedEnvelopeActivity;

public class RedEnvelopeShowRunnable implements Runnable {

    /**
     * Kept as an int and passed on as given; this class never reads or changes it.
     */
    private final int shouldShowMoreChange;

    private final int originalAlpha;

    private final String verificationCode;

    private final PointRedEnvelopeActivity activity;

    public RedEnvelopeShowRunnable(
            PointRedEnvelopeActivity activity,
            int shouldShowMoreChange,
            int originalAlpha,
            String verificationCode
    ) {
        this.activity = activity;
        this.shouldShowMoreChange = shouldShowMoreChange;
        this.originalAlpha = originalAlpha;
        this.verificationCode = verificationCode;
    }

    @Override
    public void run() {
        // Arguments keep constructor order: activity, shouldShowMoreChange, originalAlpha,
        // verificationCode.
        PointRedEnvelopeActivity.showResultDialog(
                this.activity,
                this.shouldShowMoreChange,
                this.originalAlpha,
                this.verificationCode
        );
    }
}
