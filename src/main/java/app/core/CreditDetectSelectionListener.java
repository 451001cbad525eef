/*
 * Adapter that receives onCardSelected callbacks for a CreditDetectSelectionActivity and forwards
 * the selected AsyncRequestTask, with the activity captured at construction, to
 * CreditDetectSelectionActivity.callHandleCardSelected.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;

public class CreditDetectSelectionListener implements CreditDetectSelectionActivity.OnCardSelectedListener
{

    public CreditDetectSelectionListener(CreditDetectSelectionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCardSelected(AsyncRequestTask cardSelection)
    {
        CreditDetectSelectionActivity.callHandleCardSelected(activity, cardSelection);
    }

    private final CreditDetectSelectionActivity activity;
}
