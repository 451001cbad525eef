/*
 * Runnable that keeps an activity and one string and, when run, passes both to
 * CoBrandedCardDetailActivity.showDialogText; the string is forwarded exactly as supplied.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailStringTask implements Runnable {

    private final CoBrandedCardDetailActivity activity;
    private final String text;

    public CoBrandedDetailStringTask(CoBrandedCardDetailActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity.showDialogText(activity, text);
    }
}
