package com.sylatix.payment.core.model;

/**
 * Capabilities of the card in a transaction.
 */
public enum CardInfo {
    DEFAULT,
    STANDARD,
    ALTERNATE,
    EXTENDED,
    INFO_A,
    INFO_B,
    INFO_C
}
