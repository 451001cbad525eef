/*
 * Runnable that captures an activity and three strings (text, title and message) and, when run,
 * forwards them in that order to FPIDCardDetailActivity.relayThreeStrings.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.FPIDCardDetailActivity;

public class FpidCardUpdateTask implements Runnable
{

    public FpidCardUpdateTask(FPIDCardDetailActivity activity, String text, String title, String message)
    {
        this.activity = activity;
        this.text = text;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run()
    {
        FPIDCardDetailActivity.relayThreeStrings(activity, text, title, message);
    }

    private final FPIDCardDetailActivity activity;
    private final String text;
    private final String title, message;
}
