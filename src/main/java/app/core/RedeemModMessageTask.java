/*
 * Runnable that holds a title and a message and, when run, hands them to dispatchFetchModInfo. The
 * order is swapped: the constructor takes the title then the message, while the dispatch receives
 * the message then the title.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity;

public class RedeemModMessageTask implements Runnable {
    private final RedeemModActivity activity;
    private final String message;
    private final String title;

    public RedeemModMessageTask(RedeemModActivity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        RedeemModActivity.dispatchFetchModInfo(this.activity, this.message, this.title);
    }
}
