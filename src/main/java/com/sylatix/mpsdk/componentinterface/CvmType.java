package com.sylatix.mpsdk.componentinterface;

/**
 * Cardholder verification model of a card profile.
 */
public enum CvmType {
    CVM_C,
    CVM_B,
    CVM_A,
    UNSUPPORTED,
    NONE;

    public static final CvmType STANDARD = CVM_C;
    public static final CvmType ALTERNATE = CVM_B;
    public static final CvmType EXTENDED = CVM_A;
    /** The model a profile uses when it names none. */
    public static final CvmType DEFAULT = STANDARD;
    public static final CvmType ALTERNATIVE = ALTERNATE;
}
