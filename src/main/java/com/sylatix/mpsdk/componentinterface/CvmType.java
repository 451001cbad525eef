package com.sylatix.mpsdk.componentinterface;

/**
 * Cardholder verification model of a card profile.
 */
public enum CvmType {
    STANDARD,
    ALTERNATE,
    EXTENDED,
    UNSUPPORTED,
    NONE;

    /** The model a profile uses when it names none. */
    public static final CvmType DEFAULT = STANDARD;
    public static final CvmType ALTERNATIVE = ALTERNATE;
}
