package app.core;

import java.util.concurrent.CountDownLatch;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import tw.com.norvato.lib.token.wallet.Result;

/**
 * Hands a card session's package response to its callback on a worker thread. The latch is
 * released first, so a waiting caller goes on even when the response is missing; the callback is
 * answered exactly once, with the result or with the failure.
 */
final class ContextRunnable implements Runnable {
    final PackageResponse response;
    final CountDownLatch latch;
    final ApiError.ErrorDetail errorDetail;
    final long timeoutMs;
    final CardValidator.CardCallbacks.SyncConfig callback;

    ContextRunnable(PackageResponse response, CountDownLatch latch, ApiError.ErrorDetail errorDetail,
                    long timeoutMs, CardValidator.CardCallbacks.SyncConfig callback) {
        this.response = response;
        this.latch = latch;
        this.errorDetail = errorDetail;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
    }

    @Override
    public void run() {
        Result result = null;
        CreditCardException error = null;
        try {
            this.latch.countDown();
            if (this.response == null || !this.response.hasResult()) {
                throw new ApiError(this.errorDetail, 100).toException();
            }
            result = this.response.getResult();
        } catch (Exception e) {
            error = CreditCardException.wrap(e, this.errorDetail);
        } finally {
            this.callback.onComplete(result, error);
        }
    }
}
