package com.sylatix.payment.core.model;

/**
 * Processing mode of a transaction.
 */
public enum Mode {
    DEFAULT,
    ALTERNATE,
    VERSION_ONE,
    VERSION_TWO,
    ENCRYPT,
    DECRYPT
}
