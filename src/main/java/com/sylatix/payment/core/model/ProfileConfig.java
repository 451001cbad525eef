package com.sylatix.payment.core.model;

/**
 * Kind of key a profile entry holds.
 */
public enum ProfileConfig {
    REFERENCE,
    PUBLIC_KEY,
    PRIVATE_KEY,
    RANDOM
}
