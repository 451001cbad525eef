/*
 * Runnable that, when run, calls FPIDCardDetailActivity.runRefreshStep for the activity given at
 * construction.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.FPIDCardDetailActivity;

public class FpidCardLoadTask implements Runnable
{

    public FpidCardLoadTask(FPIDCardDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        FPIDCardDetailActivity.runRefreshStep(activity);
    }

    private final FPIDCardDetailActivity activity;
}
