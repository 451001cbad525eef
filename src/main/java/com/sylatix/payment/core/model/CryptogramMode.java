package com.sylatix.payment.core.model;

/**
 * Mode in which a cryptogram is produced.
 */
public enum CryptogramMode {
    DEFAULT,
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY,
    OTHER
}
