package com.sylatix.payment.core.model;

/**
 * Step of a cryptographic exchange.
 */
public enum CryptoRequest {
    NEXT,
    FINAL,
    FOR_CLIENT
}
