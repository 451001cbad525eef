package app.core;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

/**
 * Hands the outcome of a card session's launch to its callback on a worker thread; a missing
 * outcome reaches the callback as a failure.
 */
final class ListenerRunnable implements Runnable {
    final CardSession.CardSessionResult result;
    final ApiError.ErrorDetail errorDetail;
    final CardValidator.CardCallbacks.SyncConfig callback;

    ListenerRunnable(CardSession.CardSessionResult result, ApiError.ErrorDetail errorDetail,
                     CardValidator.CardCallbacks.SyncConfig callback) {
        this.result = result;
        this.errorDetail = errorDetail;
        this.callback = callback;
    }

    @Override
    public void run() {
        CreditCardException error = null;
        try {
            if (this.result == null) {
                throw new ApiError(this.errorDetail, 100).toException();
            }
        } catch (Exception e) {
            error = CreditCardException.wrap(e, this.errorDetail);
        } finally {
            this.callback.onError(this.result, error);
        }
    }
}
