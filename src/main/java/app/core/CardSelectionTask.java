/*
 * Holds an activity and four strings captured at construction and, when run, passes them unchanged
 * to the activity class's static dispatchShowAlert, so that call can be queued as a Runnable and
 * executed later.
 */
package app.core;

import tw.com.galvonex.easyhami.inapppay.InAppPaySelectCreditCardActivity;

public class CardSelectionTask implements Runnable {

    private final InAppPaySelectCreditCardActivity activity;
    private final String reference;
    private final String currency;
    private final String signature;
    private final String payload;

    public CardSelectionTask(InAppPaySelectCreditCardActivity activity, String reference, String currency, String signature, String payload) {
        this.activity = activity;
        this.reference = reference;
        this.currency = currency;
        this.signature = signature;
        this.payload = payload;
    }

    @Override
    public void run() {
        // The arguments keep the constructor's order: reference, currency, signature, then
        // payload.
        InAppPaySelectCreditCardActivity.dispatchShowAlert(activity, reference, currency, signature, payload);
    }
}
