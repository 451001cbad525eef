package com.sylatix.mpsdk.componentinterface;

/**
 * Form of the cryptogram data of a remote payment: UCAF for e-commerce, or EMV field 55 data.
 */
public enum CardDataType {
    UCAF,
    DE55
}
