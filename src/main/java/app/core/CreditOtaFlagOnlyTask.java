/*
 * Runnable that, when run, calls CreditCardOTAActivity.setOtaFlag with the activity and the
 * boolean fixed at construction; applying the other value needs a new task.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardOTAActivity;

public class CreditOtaFlagOnlyTask implements Runnable {

    private final CreditCardOTAActivity activity;
    private final boolean flag;

    public CreditOtaFlagOnlyTask(CreditCardOTAActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void run() {
        CreditCardOTAActivity.setOtaFlag(activity, flag);
    }
}
