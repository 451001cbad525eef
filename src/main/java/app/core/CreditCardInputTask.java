/*
 * Runnable that stores an activity, two ints and a pair of strings, then passes all five in the
 * same order to InputCreditCardActivity.showMessage when run.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;

public class CreditCardInputTask implements Runnable
{

    public CreditCardInputTask(InputCreditCardActivity activity, int parcode, int pardos, String pairKey, String pairValue)
    {
        this.activity = activity;
        this.parcode = parcode;
        this.pardos = pardos;
        this.pairKey = pairKey;
        this.pairValue = pairValue;
    }

    @Override
    public void run()
    {
        InputCreditCardActivity.showMessage(activity, parcode, pardos, pairKey, pairValue);
    }

    /**
     * Final fields fix the arguments at construction, so running the task more than once repeats
     * the same call.
     */
    private final InputCreditCardActivity activity;
    private final int parcode;
    private final int pardos;
    private final String pairKey;
    private final String pairValue;
}
