/*
 * Runnable that, when run, calls CreditCardAllTermsActivity.invokeRefreshTerms for the activity
 * given to its constructor; it carries no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class AllTermsFinishTask implements Runnable {

    private final CreditCardAllTermsActivity activity;

    public AllTermsFinishTask(CreditCardAllTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditCardAllTermsActivity.invokeRefreshTerms(activity);
    }
}
