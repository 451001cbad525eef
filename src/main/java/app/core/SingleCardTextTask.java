/*
 * Captures three strings and, on run(), passes them to SingleCardDetailActivity.showAlert after
 * the activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Invokes SingleCardDetailActivity.showAlert.
 */
public class SingleCardTextTask implements Runnable {
    private final SingleCardDetailActivity activity;
    private final String first;
    private final String second;
    private final String third;

    public SingleCardTextTask(SingleCardDetailActivity activity,
                              String first,
                              String second,
                              String third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        // No null or empty checks are made, so the alert receives the texts exactly as given.
        this.third = third;
    }

    @Override
    public void run() {
        // The order first, second, third matches the constructor, and all three are Strings, so a
        // swap here would compile unnoticed.
        SingleCardDetailActivity.showAlert(activity, first, second, third);
    }
}
