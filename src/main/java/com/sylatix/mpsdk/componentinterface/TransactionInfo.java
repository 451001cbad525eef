/*
 * Describes one transaction; the status byte and currency code are boxed, so they may be null.
 */
package com.sylatix.mpsdk.componentinterface;

import java.util.Date;

public interface TransactionInfo  {
    int getResultCode();
    Byte getStatusByte();
    Date getTimestamp();
    long getAmount();
    Integer getCurrencyCode();
    long getSequenceNumber();
    CardDataType getCryptogramType();
}
