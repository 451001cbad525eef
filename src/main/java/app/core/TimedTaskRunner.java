/*
 * Stores a CardRequest2.Task, handler, latch, PackageResponse, request, token id and timeout in
 * final fields at construction. When a thread or executor calls run, it passes all seven values,
 * in the constructor's order, to the static CardRequest2.Task.runTimed. Because every field is
 * final, each call to run repeats the same call. A different token or timeout needs a new runner.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable that forwards its arguments, including a token id and a
 * timeout, to CardRequest2.Task.runTimed.
 */
class TimedTaskRunner implements Runnable
{
    private final CardRequest2.Task owner;
    private final CardRequestHandler listener;
    private final CountDownLatch latch;
    private final PackageResponse context;
    private final ApiError.ErrorDetail request;
    private final String tokenId;
    private final long timeoutMillis;

    public TimedTaskRunner(CardRequest2.Task owner, CardRequestHandler listener,
                           CountDownLatch latch, PackageResponse context,
                           ApiError.ErrorDetail request, String tokenId, long timeoutMillis)
    {
        this.owner = owner;
        this.listener = listener;
        this.latch = latch;
        this.context = context;
        this.request = request;
        this.tokenId = tokenId;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run()
    {
        CardRequest2.Task.runTimed(owner, listener, latch, context, request, tokenId, timeoutMillis);
    }
}
