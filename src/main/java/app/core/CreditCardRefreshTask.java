/*
 * Runnable that calls InputCreditCardActivity.reset on the stored activity when run, so the reset
 * can be scheduled as a task.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;

public class CreditCardRefreshTask implements Runnable
{

    public CreditCardRefreshTask(InputCreditCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        InputCreditCardActivity.reset(activity);
    }

    private final InputCreditCardActivity activity;
}
