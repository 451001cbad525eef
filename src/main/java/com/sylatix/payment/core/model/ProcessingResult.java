package com.sylatix.payment.core.model;

/**
 * Result of processing a transaction step.
 */
public enum ProcessingResult {
    PENDING,
    COMPLETED,
    FAILED,
    CONTINUED
}
