package com.sylatix.payment.core.model;

/**
 * Activation state of a token.
 */
public enum Attribute {
    INITIAL,
    ACTIVE,
    INACTIVE
}
