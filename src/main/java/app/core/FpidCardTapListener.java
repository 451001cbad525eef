/*
 * Click listener that passes each clicked view, together with the activity captured at
 * construction, to FPIDCardDetailActivity.relayViewClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.FPIDCardDetailActivity;

public class FpidCardTapListener implements View.OnClickListener
{

    public FpidCardTapListener(FPIDCardDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        FPIDCardDetailActivity.relayViewClick(activity, view);
    }

    private final FPIDCardDetailActivity activity;
}
