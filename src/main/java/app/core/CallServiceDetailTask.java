/*
 * Runnable that keeps an activity, an index, two strings and a boxed flag, and on run passes them
 * to CreditCardCallCustomerServiceActivity.showMessage.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardCallCustomerServiceActivity;

public class CallServiceDetailTask implements Runnable {

    private final CreditCardCallCustomerServiceActivity activity;
    private final int index;
    private final String title;
    private final String message;
    /**
     * A Boolean object rather than a primitive, so unlike the other tasks' flags it may hold null;
     * this task does not check for that.
     */
    private final Boolean flag;

    public CallServiceDetailTask(CreditCardCallCustomerServiceActivity activity, int index, String title, String message, Boolean flag) {
        this.activity = activity;
        this.index = index;
        this.title = title;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public void run() {
        CreditCardCallCustomerServiceActivity.showMessage(activity, index, title, message, flag);
    }
}
