/*
 * Runnable that holds an ApiError.ErrorDetail and, when run, applies it to the stored activity
 * through CreditCardOTAActivity.applyOtaResult; the detail is not inspected here.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditOtaResultTask implements Runnable {

    private final CreditCardOTAActivity activity;
    private final ApiError.ErrorDetail result;

    public CreditOtaResultTask(CreditCardOTAActivity activity, ApiError.ErrorDetail result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        CreditCardOTAActivity.applyOtaResult(activity, result);
    }
}
