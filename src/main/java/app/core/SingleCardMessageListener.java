/*
 * Adapts AppUtils2.ResultCallback to the detail screen. Each onMessage string goes to
 * SingleCardDetailActivity.showToast with the captured activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Forwards callback messages to the detail screen.
 */
public class SingleCardMessageListener implements AppUtils2.ResultCallback {
    private final SingleCardDetailActivity activity;

    public SingleCardMessageListener(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        // The message is not checked, so a null or empty string reaches showToast unchanged.
        SingleCardDetailActivity.showToast(activity, message);
    }
}
