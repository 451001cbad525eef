/*
 * Implements AppUtils2.ResultCallback by passing every message it receives, with the stored
 * activity, to CoBrandedCardDetailActivity.showErrorMessage; null or empty messages are not
 * filtered here.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailCallback implements AppUtils2.ResultCallback {

    private final CoBrandedCardDetailActivity activity;

    public CoBrandedDetailCallback(CoBrandedCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        CoBrandedCardDetailActivity.showErrorMessage(activity, message);
    }
}
