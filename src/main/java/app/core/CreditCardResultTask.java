/*
 * Holds an activity and an ApiError.ErrorDetail and, on run, hands both to
 * InputCreditCardActivity.applyState, passing the detail as given, null included.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;

public class CreditCardResultTask implements Runnable
{

    public CreditCardResultTask(InputCreditCardActivity activity, ApiError.ErrorDetail errorDetail)
    {
        this.activity = activity;
        this.errorDetail = errorDetail;
    }

    @Override
    public void run()
    {
        InputCreditCardActivity.applyState(activity, errorDetail);
    }

    private final InputCreditCardActivity activity;
    private final ApiError.ErrorDetail errorDetail;
}
