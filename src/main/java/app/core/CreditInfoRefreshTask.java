/*
 * Runnable that, when run, calls CreditInfoActivity.reportElapsedTime for the activity given at
 * construction.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditInfoActivity;

public class CreditInfoRefreshTask
    implements Runnable
{

    public CreditInfoRefreshTask(CreditInfoActivity creditinfoactivity)
    {
        activity = creditinfoactivity;
    }

    @Override
    public void run()
    {
        CreditInfoActivity.reportElapsedTime(activity);
    }

    private final CreditInfoActivity activity;
}
