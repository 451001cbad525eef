package com.sylatix.payment.core.model;

/**
 * Security and state events reported during a transaction.
 */
public enum EventType {
    VIOLATION,
    RESTRICTED,
    STATUS_ALERT,
    ACCESS_DENIED,
    CALLBACK_ERROR,
    INVALID_STATE,
    LIMIT_EXCEEDED,
    ROOT_MISSING,
    TOKEN_MISMATCH
}
