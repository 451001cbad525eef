package com.sylatix.payment.core.model;

/**
 * Channel through which a transaction is made.
 */
public enum ClientType {
    DEFAULT,
    CARD,
    CONTACTLESS,
    REMOTE,
    MERCHANT,
    NATIVE,
    QR,
    TOKEN,
    WALLET,
    WEB
}
