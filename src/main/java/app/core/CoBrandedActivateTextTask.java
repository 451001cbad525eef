/*
 * Runnable that captures an activity and one string and, when run, hands both to
 * CoBrandedCardActivateSelectionActivity.showText; the string is passed through as given,
 * including null.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardActivateSelectionActivity;

public class CoBrandedActivateTextTask implements Runnable {

    private final CoBrandedCardActivateSelectionActivity activity;
    private final String text;

    public CoBrandedActivateTextTask(CoBrandedCardActivateSelectionActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        CoBrandedCardActivateSelectionActivity.showText(activity, text);
    }
}
