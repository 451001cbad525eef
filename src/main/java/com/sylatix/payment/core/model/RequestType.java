package com.sylatix.payment.core.model;

/**
 * Kind of request a transaction makes of the card profile.
 */
public enum RequestType {
    DEFAULT,
    STANDARD,
    ALTERNATE,
    EXTENDED,
    GENERATED,
    NONE,
    READ,
    TYPE_A,
    TYPE_B,
    TYPE_C
}
