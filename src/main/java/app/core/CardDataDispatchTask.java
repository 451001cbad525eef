package app.core;

import java.util.concurrent.CountDownLatch;

/**
 * Runs on a worker thread and sends card data through the sink. The response arrives later through
 * a ThreadStarter built from this task.
 */
final class CardDataDispatchTask implements Runnable {
    final CardData cardData;
    final CardValidator.CardCallbacks.CardResultCallback callback;
    final DataSink dataSink;
    final ApiError.ErrorDetail errorDetail;
    final CountDownLatch latch;
    final StringBuffer stringBuffer;
    final long timeoutMs;
    private static int sequence = 0;
    private static int nextSequence = 1;

    CardDataDispatchTask(DataSink dataSink, CardData cardData, StringBuffer stringBuffer,
                 CardValidator.CardCallbacks.CardResultCallback callback,
                 long timeoutMs, ApiError.ErrorDetail errorDetail, CountDownLatch latch) {
        this.dataSink = dataSink;
        this.cardData = cardData;
        this.stringBuffer = stringBuffer;
        // This adds 29 to sequence, so with sequence 0 nextSequence becomes 29.
        int i = (sequence & 29) + (sequence | 29);
        nextSequence = i % 128;
        int i2 = i % 2;
        this.callback = callback;
        this.timeoutMs = timeoutMs;
        this.errorDetail = errorDetail;
        this.latch = latch;
    }

    @Override
    public void run() {
        int i = (nextSequence & 115) + (nextSequence | 115);
        sequence = i % 128;
        int i2 = i % 2;
        // Any checked or unchecked exception in this block leaves run as a RuntimeException that
        // wraps the cause.
        try {
            DataSink dataSink = this.dataSink;
            CardData cardData = this.cardData;
            StringBuffer stringBuffer = this.stringBuffer;
            // With nextSequence 1, i is 1 + 115 = 116, so i2 is 0 and this branch is skipped. An
            // odd i would throw ArithmeticException here.
            if (i2 != 0) {
                int i3 = 10 / 0;
            }
            // The callback, timeout, error detail and latch travel unchanged to the response
            // handler, which can count down the same latch.
            ThreadStarter threadStarter = new ThreadStarter(this, this.callback, this.timeoutMs, this.errorDetail, this.latch);
            int i3 = nextSequence;
            // ((a | b) << 1) - (a ^ b) equals a + b, so this adds 125 to nextSequence.
            int i4 = ((i3 | 125) << 1) - (i3 ^ 125);
            sequence = i4 % 128;
            int i5 = i4 % 2;
            dataSink.send(cardData, stringBuffer, threadStarter);
            if (i5 != 0) {
                ((CardDataDispatchTask) null).hashCode();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
