/*
 * Runnable that captures two ints and two strings for an activity and, when run, passes them to
 * CoBrandedCardDetailActivity.showConfirmDialog in constructor order.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailIntTask implements Runnable {

    private final CoBrandedCardDetailActivity activity;
    /**
     * Both ints are forwarded unchecked, and swapping first and second at construction swaps them
     * in the call.
     */
    private final int first;
    private final int second;
    private final String title;
    private final String message;

    public CoBrandedDetailIntTask(CoBrandedCardDetailActivity activity, int first, int second, String title, String message) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity.showConfirmDialog(activity, first, second, title, message);
    }
}
