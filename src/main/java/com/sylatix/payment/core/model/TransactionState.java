/*
 * Exposes a DataFormatType, a CryptogramMode, an online flag, and response and hash bytes for one
 * transaction state.
 */
package com.sylatix.payment.core.model;

import com.sylatix.payment.core.model.CryptogramMode;
import com.sylatix.payment.core.model.DataFormatType;

public interface TransactionState {

    DataFormatType getCardData();

    CryptogramMode getConfig();

    boolean isOnline();

    byte[] getResponse();

    byte[] getHash();
}
