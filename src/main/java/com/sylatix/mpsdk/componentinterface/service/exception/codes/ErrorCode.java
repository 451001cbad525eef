package com.sylatix.mpsdk.componentinterface.service.exception.codes;

/**
 * Error codes carried by the card service exceptions.
 */
public enum ErrorCode {
    GENERAL,
    FALLBACK,
    PARAMETER,
    CRYPTO_FAILURE
}
