/*
 * Stores a request, an MdesToken payload, a latch and a handler in final fields at construction.
 * run passes them unchanged to the static CardRequest2.processPayloadWithLatch, in the order the
 * constructor takes them. The payload is kept by reference, so changes made to the token object
 * before run are seen by that call.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

import tw.com.norvato.lib.token.wallet.mdes.v2.MdesToken;

/**
 * Runnable that forwards its arguments, including a token payload, to
 * CardRequest2.processPayloadWithLatch.
 */
class PayloadTaskRunner implements Runnable
{
    private final CardRequest2 owner;
    private final ApiError.ErrorDetail request;
    private final MdesToken payload;
    private final CountDownLatch latch;
    private final CardRequestHandler listener;

    public PayloadTaskRunner(CardRequest2 owner, ApiError.ErrorDetail request,
                             MdesToken payload, CountDownLatch latch,
                             CardRequestHandler listener)
    {
        this.owner = owner;
        this.request = request;
        this.payload = payload;
        this.latch = latch;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        CardRequest2.processPayloadWithLatch(owner, request, payload, latch, listener);
    }
}
