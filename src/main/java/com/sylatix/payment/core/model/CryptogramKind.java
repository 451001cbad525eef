package com.sylatix.payment.core.model;

/**
 * Kind of application cryptogram (EMV).
 */
public enum CryptogramKind {
    ARQC,
    TC,
    AAC
}
