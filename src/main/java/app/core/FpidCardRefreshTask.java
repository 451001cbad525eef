/*
 * Runnable that, when run, calls FPIDCardDetailActivity.runSetupStep for the activity given at
 * construction.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.FPIDCardDetailActivity;

public class FpidCardRefreshTask implements Runnable
{

    public FpidCardRefreshTask(FPIDCardDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        FPIDCardDetailActivity.runSetupStep(activity);
    }

    private final FPIDCardDetailActivity activity;
}
