/*
 * Captures an activity with the card month, year and CVV and a showMob flag, and on run passes
 * them unchanged to InputCreditCardActivity.submitCardData. The fields are final, so the values
 * are fixed when the task is built, not when it runs.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;

public class CreditCardConfirmTask implements Runnable
{

    public CreditCardConfirmTask(InputCreditCardActivity activity, String month, String year, String cvv, boolean showMob)
    {
        this.activity = activity;
        this.month = month;
        this.year = year;
        this.cvv = cvv;
        this.showMob = showMob;
    }

    @Override
    public void run()
    {
        InputCreditCardActivity.submitCardData(activity, month, year, cvv, showMob);
    }

    private final InputCreditCardActivity activity;
    private final String month;
    private final String year;
    private final String cvv;
    private final boolean showMob;
}
