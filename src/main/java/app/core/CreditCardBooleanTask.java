/*
 * Runnable that, when run, passes its stored activity and flag to
 * InputCreditCardActivity.setLoading, so the call can be queued and run later.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;

public class CreditCardBooleanTask implements Runnable
{

    public CreditCardBooleanTask(InputCreditCardActivity activity, boolean active)
    {
        this.activity = activity;
        this.active = active;
    }

    @Override
    public void run()
    {
        InputCreditCardActivity.setLoading(activity, active);
    }

    private final InputCreditCardActivity activity;
    private final boolean active;
}
