/*
 * Stores a card request, a key, a latch and a handler in final fields at construction. Nothing
 * happens until a thread or executor calls run, which hands all five values to the static
 * CardRequest2.processKeyedWithLatch. The latch is only passed along and is never counted down
 * here.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable that forwards its arguments, including a key, to
 * CardRequest2.processKeyedWithLatch.
 */
class KeyedLatchedTaskRunner implements Runnable
{
    private final CardRequest2 owner;
    private final ApiError.ErrorDetail request;
    private final String key;
    private final CountDownLatch latch;
    private final CardRequestHandler listener;

    public KeyedLatchedTaskRunner(CardRequest2 owner, ApiError.ErrorDetail request,
                                  String key, CountDownLatch latch,
                                  CardRequestHandler listener)
    {
        this.owner = owner;
        this.request = request;
        this.key = key;
        this.latch = latch;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        CardRequest2.processKeyedWithLatch(owner, request, key, latch, listener);
    }
}
