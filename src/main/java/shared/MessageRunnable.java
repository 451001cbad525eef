/*
 * Stores a title, message and tag with the card detail activity and, when run, passes all four
 * unchanged to SingleCardDetailActivity.presentErrorDialog, so that dialog call can be handed
 * around as a Runnable.
 */
package shared;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Shows a card message in the error dialog of the card detail screen.
 */
public class MessageRunnable implements Runnable {
    private final SingleCardDetailActivity activity;
    private final String title;
    private final String message;
    private final String tag;

    public MessageRunnable(SingleCardDetailActivity activity, String title, String message, String tag) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.tag = tag;
    }

    @Override
    public void run() {
        SingleCardDetailActivity.presentErrorDialog(activity, title, message, tag);
    }
}
