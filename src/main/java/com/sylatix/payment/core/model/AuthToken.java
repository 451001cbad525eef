package com.sylatix.payment.core.model;

/**
 * Result of checking the authentication token of a session.
 */
public enum AuthToken {
    DEFAULT,
    VALID,
    MATCH,
    MISMATCH;

    /** The token of a session that holds none. */
    public static AuthToken empty() {
        return DEFAULT;
    }

    public static AuthToken getDefault() {
        return DEFAULT;
    }
}
