package app.core;

import java.util.concurrent.CountDownLatch;

/**
 * Sends an agreement request with the holder name and two strings, and routes the reply to a
 * RequestCallback.
 */
final class AgreementRequestTask implements Runnable {
    final Agreement agreement;
    final ApiError.ErrorDetail errorDetail;
    final CountDownLatch latch;
    final DataSink dataSink;
    final CardValidator.CardCallbacks.ResponseCallback responseCallback;
    final String secondary;
    final long timeoutMs;
    final WalletRequest walletRequest;
    final String primary;
    private static int sequence = 0;
    private static int nextSequence = 1;

    AgreementRequestTask(DataSink dataSink, Agreement agreement, WalletRequest walletRequest, String str, String str2,
                CardValidator.CardCallbacks.ResponseCallback responseCallback, long j, ApiError.ErrorDetail errorDetail, CountDownLatch countDownLatch) {
        this.dataSink = dataSink;
        this.agreement = agreement;
        this.walletRequest = walletRequest;
        int i = sequence + 45;
        nextSequence = i % 128;
        this.primary = str;
        this.secondary = str2;
        int i2 = sequence + 107;
        nextSequence = i2 % 128;
        // When i2 is even, the constructor throws ArithmeticException after both fields are set.
        // With sequence 0, i2 is 107, which is odd, so construction completes.
        if ((i2 % 2 == 0 ? '\b' : (char) 5) != 5) {
            this.responseCallback = responseCallback;
            this.timeoutMs = j;
            int i3 = 74 / 0;
        } else {
            this.responseCallback = responseCallback;
            this.timeoutMs = j;
        }
        this.errorDetail = errorDetail;
        this.latch = countDownLatch;
    }

    @Override
    public void run() {
        // This equals nextSequence + 51. With nextSequence 1 it gives 52, which is even, so the
        // branch below is skipped.
        int i2 = (nextSequence + 52) - 1;
        sequence = i2 % 128;
        try {
            DataSink dataSink = this.dataSink;
            Agreement agreement = this.agreement;
            // walletRequest must not be null, or run fails here with a wrapped
            // NullPointerException.
            StringBuffer holderName = this.walletRequest.getHolderName();
            if (i2 % 2 != 0) {
                ((AgreementRequestTask) null).hashCode();
            }
            String str = this.primary;
            String str2 = this.secondary;
            RequestCallback requestCallback = new RequestCallback(this, this.responseCallback, this.timeoutMs, this.errorDetail, this.latch);
            int i3 = nextSequence;
            int i4 = (i3 & 91) + (i3 | 91);
            sequence = i4 % 128;
            int i5 = i4 % 2;
            // The fifth argument is always null for this request.
            dataSink.send(agreement, holderName, str, str2, null, requestCallback);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // This assignment is overwritten two lines later; only the nextSequence + 85 result
        // remains in sequence.
        sequence = ((nextSequence + 96) - 1) % 128;
        int i7 = (nextSequence + 86) - 1;
        sequence = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 1 / 0;
        }
    }
}
