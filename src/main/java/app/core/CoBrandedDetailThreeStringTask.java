/*
 * Runnable that stores three strings for an activity and, on run, passes them to
 * CoBrandedCardDetailActivity.showInfoDialog in the order first, second, third.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailThreeStringTask implements Runnable {

    private final CoBrandedCardDetailActivity activity;
    /**
     * Unlike the other three-string tasks, this one carries no boolean flag.
     */
    private final String first;
    private final String second;
    private final String third;

    public CoBrandedDetailThreeStringTask(CoBrandedCardDetailActivity activity, String first, String second, String third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity.showInfoDialog(activity, first, second, third);
    }
}
