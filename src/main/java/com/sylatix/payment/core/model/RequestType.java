package com.sylatix.payment.core.model;

/**
 * Kind of request a transaction makes of the card profile: how its UMD data is generated.
 */
public enum RequestType {
    DEFAULT,
    STANDARD,
    ALTERNATE,
    EXTENDED,
    GENERATED,
    NONE,
    READ;

    public static final RequestType TYPE_A = STANDARD;
    public static final RequestType TYPE_B = ALTERNATE;
    public static final RequestType TYPE_C = EXTENDED;
}
