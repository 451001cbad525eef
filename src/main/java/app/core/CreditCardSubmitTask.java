/*
 * Captures an activity, an id, mask and text strings and a Boolean flag, then forwards them in
 * that order to InputCreditCardActivity.notifyResult when run.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;

public class CreditCardSubmitTask implements Runnable
{

    public CreditCardSubmitTask(InputCreditCardActivity activity, int id, String mask, String text, Boolean flag)
    {
        this.activity = activity;
        this.id = id;
        this.mask = mask;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public void run()
    {
        // The order of the arguments must match notifyResult.
        InputCreditCardActivity.notifyResult(activity, id, mask, text, flag);
    }

    private final InputCreditCardActivity activity;
    private final int id;
    private final String mask;
    private final String text;
    /**
     * As a boxed Boolean it may hold null as well as true or false, and it is passed on without
     * unboxing.
     */
    private final Boolean flag;
}
