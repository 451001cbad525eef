/*
 * Freezes an int index and two strings at construction, and later passes them to
 * PointCardAgreePointCardTermsActivity.handleTerms with the activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardAgreePointCardTermsActivity;

/**
 * Task: call PointCardAgreePointCardTermsActivity.handleTerms.
 */
public class PointCardTermsTask implements Runnable {
    private final PointCardAgreePointCardTermsActivity activity;
    private final int index;
    private final String text;
    private final String otherText;

    public PointCardTermsTask(PointCardAgreePointCardTermsActivity activity,
                              int index,
                              String text,
                              String otherText) {
        this.activity = activity;
        // The index is stored without a range check, so negative or out-of-range values reach
        // handleTerms as given.
        this.index = index;
        this.text = text;
        this.otherText = otherText;
    }

    @Override
    public void run() {
        // The order is index, then text, then otherText, matching the constructor.
        PointCardAgreePointCardTermsActivity.handleTerms(activity, index, text, otherText);
    }
}
