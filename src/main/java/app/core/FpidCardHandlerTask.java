/*
 * Runnable that captures an activity and a HandlerThread and, when run, passes both to
 * FPIDCardDetailActivity.relayThread. The thread reference is kept, so that exact HandlerThread
 * instance is the one forwarded.
 */
package app.core;

import android.os.HandlerThread;

import tw.com.galvonex.easyhami.cards.activity.FPIDCardDetailActivity;

public class FpidCardHandlerTask implements Runnable
{

    public FpidCardHandlerTask(FPIDCardDetailActivity activity, HandlerThread handlerThread)
    {
        this.activity = activity;
        this.handlerThread = handlerThread;
    }

    @Override
    public void run()
    {
        FPIDCardDetailActivity.relayThread(activity, handlerThread);
    }

    private final FPIDCardDetailActivity activity;
    private final HandlerThread handlerThread;
}
