/*
 * Runnable that captures an activity and a string at construction and, when run, hands both to
 * PointCardAgreePointCardTermsActivity.showText; the text is fixed once the object exists.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardAgreePointCardTermsActivity;

public class PointCardAgreeStringRunnable implements Runnable {
    private final PointCardAgreePointCardTermsActivity activity;
    private final String text;

    public PointCardAgreeStringRunnable(PointCardAgreePointCardTermsActivity us, String str) {
        this.activity = us;
        this.text = str;
    }

    @Override
    public void run() {
        PointCardAgreePointCardTermsActivity.showText(this.activity, this.text);
    }
}
