package app.core;

import java.util.concurrent.CountDownLatch;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import tw.com.norvato.lib.token.wallet.Result;

/**
 * Hands a package response to its card result callback on a worker thread. The latch is released
 * first; the callback is answered once, with the result or with the failure.
 */
final class ResponseTask implements Runnable {
    final PackageResponse response;
    final CountDownLatch latch;
    final ApiError.ErrorDetail errorDetail;
    final long timeoutMs;
    final CardValidator.CardCallbacks.CardResultCallback callback;

    ResponseTask(PackageResponse response, CountDownLatch latch, ApiError.ErrorDetail errorDetail,
                 long timeoutMs, CardValidator.CardCallbacks.CardResultCallback callback) {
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
            this.callback.onCardResult(result, error);
        }
    }
}
