/*
 * Runnable that bundles an index, two strings and a boolean for a CreditCardOTAActivity and, when
 * run, passes them to CreditCardOTAActivity.showOtaDialog in constructor order.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditOtaFlagTask implements Runnable {

    private final CreditCardOTAActivity activity;
    /**
     * Forwarded without range checks.
     */
    private final int index;
    private final String title;
    private final String message;
    private final boolean flag;

    public CreditOtaFlagTask(CreditCardOTAActivity activity, int index, String title, String message, boolean flag) {
        this.activity = activity;
        this.index = index;
        this.title = title;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public void run() {
        CreditCardOTAActivity.showOtaDialog(activity, index, title, message, flag);
    }
}
