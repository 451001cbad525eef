package com.sylatix.payment.core.model;

/**
 * Which credentials a device uses.
 */
public enum Credentials {
    PRIMARY,
    SECONDARY
}
