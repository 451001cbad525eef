/*
 * Runnable that defers a call to CreditCardAllTermsActivity.invokeSetLoading, holding the activity
 * and the boolean to pass until run executes.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class AllTermsFlagTask implements Runnable {

    private final CreditCardAllTermsActivity activity;
    private final boolean flag;

    public AllTermsFlagTask(CreditCardAllTermsActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void run() {
        CreditCardAllTermsActivity.invokeSetLoading(activity, flag);
    }
}
