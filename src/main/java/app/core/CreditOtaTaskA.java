/*
 * Runnable that, when run, calls CreditCardOTAActivity.completeOta with the activity captured at
 * construction; it holds no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditOtaTaskA implements Runnable {

    private final CreditCardOTAActivity activity;

    public CreditOtaTaskA(CreditCardOTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditCardOTAActivity.completeOta(activity);
    }
}
