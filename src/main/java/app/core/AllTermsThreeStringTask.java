/*
 * Runnable that keeps three strings and a boolean together with an activity, and on run forwards
 * them to CreditCardAllTermsActivity.invokeSubmitAgreement in constructor order.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class AllTermsThreeStringTask implements Runnable {

    private final CreditCardAllTermsActivity activity;
    private final String first;
    private final String second;
    private final String third;
    private final boolean flag;

    public AllTermsThreeStringTask(CreditCardAllTermsActivity activity, String first, String second, String third, boolean flag) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Order is first, second, third, then the flag, so swapping constructor arguments changes
        // what the activity receives.
        CreditCardAllTermsActivity.invokeSubmitAgreement(activity, first, second, third, flag);
    }
}
