package com.sylatix.payment.core.model;

/**
 * Level of access granted to a caller.
 */
public enum AccessLevel {
    DEFAULT,
    NONE,
    FULL,
    WAIT,
    POLL
}
