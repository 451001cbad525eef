/*
 * Click listener that passes each clicked view, together with the activity captured at
 * construction, to FPIDCardDetailActivity.relayViewUpdate.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.FPIDCardDetailActivity;

public class FpidCardClickListener implements View.OnClickListener
{

    public FpidCardClickListener(FPIDCardDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        FPIDCardDetailActivity.relayViewUpdate(activity, view);
    }

    private final FPIDCardDetailActivity activity;
}
