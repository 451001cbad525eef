/*
 * Runnable that holds only a SessionManager2 item and passes it to the static
 * CreditCardAllTermsActivity.relayItemDefault; unlike AllTermsItemTask, it supplies no activity.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class AllTermsRefreshTask implements Runnable {

    private final SessionManager2 item;

    public AllTermsRefreshTask(SessionManager2 item) {
        this.item = item;
    }

    @Override
    public void run() {
        CreditCardAllTermsActivity.relayItemDefault(item);
    }
}
