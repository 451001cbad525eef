/*
 * Receives the outcome for a card session: onSuccess gets a TransactionContext, onFailure gets a
 * CryptoResult plus its exception, and onError gets only the exception.
 */
package com.sylatix.mpsdk.api;

import com.sylatix.mpsdk.componentinterface.CardSession;
import com.sylatix.payment.core.model.CryptoResult;
import com.sylatix.crypto.TransactionContext;

public interface Listener {
    void onSuccess(CardSession session, TransactionContext context);
    void onFailure(CardSession session, CryptoResult cryptoResult, Exception e);
    void onError(CardSession session, Exception e);
}
