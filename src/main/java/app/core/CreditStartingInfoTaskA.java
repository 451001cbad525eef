/*
 * Runnable that, when run, calls CreditCardStartingInfoActivity.dispatchTurnOnNfcNotice for the
 * activity given at construction; it holds no other state and can be run repeatedly.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardStartingInfoActivity;

public class CreditStartingInfoTaskA implements Runnable {

    private final CreditCardStartingInfoActivity activity;

    public CreditStartingInfoTaskA(CreditCardStartingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditCardStartingInfoActivity.dispatchTurnOnNfcNotice(activity);
    }
}
