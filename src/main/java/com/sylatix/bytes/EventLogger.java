/*
 * An OperationCallback that ignores every result, error and failure: all three callbacks have
 * empty bodies, so nothing is recorded or rethrown.
 */
package com.sylatix.bytes;

import com.sylatix.crypto.TransactionContext;
import com.sylatix.payment.core.callback.OperationCallback;
import com.sylatix.payment.core.model.CryptoResult;

public final class EventLogger implements OperationCallback {

    @Override
    public void onResult(TransactionContext ctx) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onFailure(CryptoResult what, Exception cause) {
    }
}
