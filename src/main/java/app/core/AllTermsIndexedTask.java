/*
 * Runnable that captures an activity, an int index, two strings and a boolean, then on run hands
 * all five unchanged to CreditCardAllTermsActivity.invokeOnTermFetched in that order.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class AllTermsIndexedTask implements Runnable {

    private final CreditCardAllTermsActivity activity;
    /**
     * Stored as given; this task does no range check on it.
     */
    private final int index;
    private final String title;
    private final String message;
    private final boolean flag;

    public AllTermsIndexedTask(CreditCardAllTermsActivity activity, int index, String title, String message, boolean flag) {
        this.activity = activity;
        this.index = index;
        this.title = title;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public void run() {
        CreditCardAllTermsActivity.invokeOnTermFetched(activity, index, title, message, flag);
    }
}
