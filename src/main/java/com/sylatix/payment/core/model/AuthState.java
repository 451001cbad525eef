package com.sylatix.payment.core.model;

/**
 * Authentication state of an account.
 */
public enum AuthState {
    NONE,
    PENDING,
    AUTHENTICATED
}
