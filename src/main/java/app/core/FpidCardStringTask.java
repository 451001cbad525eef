/*
 * Runnable that captures an activity and one string and, when run, passes both to
 * FPIDCardDetailActivity.relayString unchanged.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.FPIDCardDetailActivity;

public class FpidCardStringTask implements Runnable
{

    public FpidCardStringTask(FPIDCardDetailActivity activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        FPIDCardDetailActivity.relayString(activity, text);
    }

    private final FPIDCardDetailActivity activity;
    private final String text;
}
