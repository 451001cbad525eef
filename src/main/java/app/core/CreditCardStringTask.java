/*
 * Runnable that captures an activity and one string and, when run, passes them to
 * InputCreditCardActivity.showError without change.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;

public class CreditCardStringTask implements Runnable
{

    public CreditCardStringTask(InputCreditCardActivity activity, String s)
    {
        this.activity = activity;
        this.s = s;
    }

    @Override
    public void run()
    {
        InputCreditCardActivity.showError(activity, s);
    }

    private final InputCreditCardActivity activity;
    private final String s;
}
