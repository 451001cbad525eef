package com.sylatix.cardcheck.model.common;

/**
 * Result of checking a card profile's status.
 */
public enum CheckResult {
    ACTIVE,
    INACTIVE,
    SUSPENDED,
    BLOCKED,
    EXHAUSTED,
    UNRECOGNIZED
}
