package com.sylatix.mpsdk.componentinterface;

/**
 * Form of the cryptogram data of a remote payment: UCAF for e-commerce, or EMV field 55 data.
 */
public enum CardDataType {
    DIRECT,
    INDIRECT;

    public static final CardDataType UCAF = DIRECT;
    public static final CardDataType DE55 = INDIRECT;
}
