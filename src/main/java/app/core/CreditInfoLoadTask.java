/*
 * Runnable that, when run, calls CreditInfoActivity.unregisterEvents for the activity given at
 * construction.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditInfoActivity;

public class CreditInfoLoadTask implements Runnable
{

    public CreditInfoLoadTask(CreditInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        CreditInfoActivity.unregisterEvents(activity);
    }

    private final CreditInfoActivity activity;
}
