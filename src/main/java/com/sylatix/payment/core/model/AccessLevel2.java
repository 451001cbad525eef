package com.sylatix.payment.core.model;

/**
 * Level of access of a device.
 */
public enum AccessLevel2 {
    DEFAULT,
    NONE,
    FULL,
    SECURITY_DOMAIN_TRACK2_APPROVED,
    UNKNOWN
}
