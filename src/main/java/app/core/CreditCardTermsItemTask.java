/*
 * Holds an activity and one ApiError.ErrorDetail, and on run hands both to
 * CreditCardAllTermsActivity.invokeHandleDigitizeRequest. That call therefore happens on whatever
 * thread executes the task.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class CreditCardTermsItemTask implements Runnable{
    private final CreditCardAllTermsActivity activity;

    private final ApiError.ErrorDetail term;

    public CreditCardTermsItemTask(CreditCardAllTermsActivity activity, ApiError.ErrorDetail term) {
        this.activity = activity;
        this.term = term;
    }

    @Override
    public void run() {
        CreditCardAllTermsActivity.invokeHandleDigitizeRequest(activity,term);
    }
}
