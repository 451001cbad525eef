/*
 * Holds an activity and a message string, and on run passes both to
 * CreditCardAllTermsActivity.invokeOnTermsLoaded. That call is deferred until whoever holds the
 * task runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class CreditCardTermsUpdateTask implements Runnable{
    private final CreditCardAllTermsActivity activity;
    private final String message;

    public CreditCardTermsUpdateTask(CreditCardAllTermsActivity activity, String message) {
        this.activity = activity;

        this.message = message;
    }

    @Override
    public void run() {
        CreditCardAllTermsActivity.invokeOnTermsLoaded(activity,message);
    }
}
