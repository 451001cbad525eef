/*
 * Stores a request, a latch and a Connector in final fields at construction. A thread or executor
 * later calls run, which passes them to the static CardRequest2.processWithLatch. This class
 * neither waits on nor counts down the latch.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable that forwards its arguments to CardRequest2.processWithLatch.
 */
class LatchedTaskRunner implements Runnable
{
    private final CardRequest2 owner;
    private final ApiError.ErrorDetail request;
    private final CountDownLatch latch;
    private final Connector listener;

    public LatchedTaskRunner(CardRequest2 owner, ApiError.ErrorDetail request,
                             CountDownLatch latch, Connector listener)
    {
        this.owner = owner;
        this.request = request;
        this.latch = latch;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        CardRequest2.processWithLatch(owner, request, latch, listener);
    }
}
