/*
 * Runnable that, when run, passes the stored activity and SessionManager2 item to
 * CreditCardAllTermsActivity.relayItem.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class AllTermsItemTask implements Runnable {

    private final CreditCardAllTermsActivity activity;
    /**
     * Captured at construction and passed on as is; the task never inspects it.
     */
    private final SessionManager2 item;

    public AllTermsItemTask(CreditCardAllTermsActivity activity, SessionManager2 item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        CreditCardAllTermsActivity.relayItem(activity, item);
    }
}
