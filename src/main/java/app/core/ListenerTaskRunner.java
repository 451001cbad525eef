/*
 * Stores a request, a latch and a CardRequestHandler in final fields. A thread or executor later
 * calls run, which passes them to the static CardRequest2.processListenerWithLatch. The fields
 * never change, so each instance always repeats the same call.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable that forwards its arguments to CardRequest2.processListenerWithLatch.
 */
class ListenerTaskRunner implements Runnable
{
    private final CardRequest2 owner;
    private final ApiError.ErrorDetail request;
    private final CountDownLatch latch;
    private final CardRequestHandler listener;

    public ListenerTaskRunner(CardRequest2 owner, ApiError.ErrorDetail request,
                              CountDownLatch latch, CardRequestHandler listener)
    {
        this.owner = owner;
        this.request = request;
        this.latch = latch;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        CardRequest2.processListenerWithLatch(owner, request, latch, listener);
    }
}
