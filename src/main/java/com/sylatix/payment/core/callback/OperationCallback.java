/*
 * Reports how an operation ends: onResult with a TransactionContext, onError with an exception, or
 * onFailure with a CryptoResult and an exception.
 */
package com.sylatix.payment.core.callback;

import com.sylatix.crypto.TransactionContext;
import com.sylatix.payment.core.model.CryptoResult;

public interface OperationCallback {

    void onResult(TransactionContext transactionContext);
    void onError(Exception exception);
    void onFailure(CryptoResult failure, Exception exception);
}
