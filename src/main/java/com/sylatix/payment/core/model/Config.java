package com.sylatix.payment.core.model;

/**
 * State of a transaction flow.
 */
public enum Config {
    PENDING,
    CONTINUED,
    COMPLETED
}
