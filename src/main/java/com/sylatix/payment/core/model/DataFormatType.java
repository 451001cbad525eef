package com.sylatix.payment.core.model;

/**
 * Format of the transaction data handed to the wallet.
 */
public enum DataFormatType {
    DEFAULT,
    PRIMARY,
    SECONDARY,
    OTHER
}
