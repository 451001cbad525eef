/*
 * Read-only transaction record made of byte-array fields, boolean status flags, two SecureData
 * parts, a ByteBundle outcome and a list of ParamSet entries.
 */
package com.sylatix.payment.core.model;

import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.RequestType;

import java.util.List;

public interface TransactionRecord {
    byte[] getRawId();
    /**
     * Nothing here makes the approved, declined, partial and cancelled flags exclusive
     * of one another.
     */
    boolean isApproved();
    boolean isDeclined();
    byte[] getAmount();
    byte[] getCurrency();
    SecureData getSecureData();
    byte[] getDate();
    RequestType getCardInfo();
    ByteBundle getOutcome();
    /**
     * Returns the same SecureData type as getSecureData; the interface does not relate the two
     * values.
     */
    SecureData getCardSecureData();
    byte[] getTime();
    byte[] getMerchantId();
    List<ParamSet> getParams();
    byte[] getResponseCode();
    byte[] getAuthCode();
    CardInfo getTerminal();
    boolean isTransitSupported();
    byte[] getReference();
    boolean isPartial();
    byte[] getHashValue();
    boolean isCancelled();
}
