/*
 * Runnable that, when run, calls CreditCardStartingInfoActivity.dispatchDefaultWalletNotice for
 * the activity given at construction; it holds no other state and can be run repeatedly.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardStartingInfoActivity;

public class CreditStartingInfoTaskB implements Runnable {

    private final CreditCardStartingInfoActivity activity;

    public CreditStartingInfoTaskB(CreditCardStartingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreditCardStartingInfoActivity.dispatchDefaultWalletNotice(activity);
    }
}
