/*
 * When run, it forwards the captured activity to the static dispatchShowErrorDialog of its class.
 * It holds no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.inapppay.InAppPaySelectCreditCardActivity;

public class CardSelectRunnable implements Runnable {
    private final InAppPaySelectCreditCardActivity activity;

    public CardSelectRunnable(InAppPaySelectCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InAppPaySelectCreditCardActivity.dispatchShowErrorDialog(activity);
    }
}
