package com.sylatix.payment.core.model;

/**
 * Outcome class of a cryptographic operation.
 */
public enum CryptoResult {
    GENERAL,
    SPECIFIC,
    EXTENDED
}
