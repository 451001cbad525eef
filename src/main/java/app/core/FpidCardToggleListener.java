/*
 * ViewToggleListener that forwards each setViewSelected call, both the view and its flag, to
 * FPIDCardDetailActivity.relayViewFlag for the captured activity.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.FPIDCardDetailActivity;

public class FpidCardToggleListener implements ViewToggleListener
{

    public FpidCardToggleListener(FPIDCardDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void setViewSelected(View view, boolean flag)
    {
        FPIDCardDetailActivity.relayViewFlag(activity, view, flag);
    }

    private final FPIDCardDetailActivity activity;
}
