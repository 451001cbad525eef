package com.sylatix.payment.core.model;

/**
 * Cardholder verification capabilities of the card in a transaction.
 */
public enum CardInfo {
    DEFAULT,
    STANDARD,
    ALTERNATE,
    EXTENDED,
    MAIN,
    BACKUP,
    ALT;

    public static final CardInfo INFO_A = STANDARD;
    public static final CardInfo INFO_B = ALTERNATE;
    public static final CardInfo INFO_C = EXTENDED;
}
