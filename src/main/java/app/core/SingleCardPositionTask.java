/*
 * Freezes two ints and two strings when the task is built, and later gives them to
 * SingleCardDetailActivity.showMessageDialog after the activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Invokes SingleCardDetailActivity.showMessageDialog.
 */
public class SingleCardPositionTask implements Runnable {
    private final SingleCardDetailActivity activity;
    private final int firstIndex;
    private final int secondIndex;
    private final String firstText;
    /**
     * The values are copied into final fields at construction, so later changes to the caller's
     * variables do not alter what the dialog receives.
     */
    private final String secondText;

    public SingleCardPositionTask(SingleCardDetailActivity activity,
                                  int firstIndex,
                                  int secondIndex,
                                  String firstText,
                                  String secondText) {
        this.activity = activity;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void run() {
        // Ints come before strings, in the order the constructor takes them. Swapping firstIndex
        // with secondIndex, or firstText with secondText, would compile and silently change the
        // result.
        SingleCardDetailActivity.showMessageDialog(activity, firstIndex, secondIndex, firstText, secondText);
    }
}
