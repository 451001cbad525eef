package com.sylatix.mpsdk.componentinterface;

/**
 * How the unpredictable-number dependent data (UMD) of a remote payment is generated.
 */
public enum UmdGenerationType {
    STANDARD,
    ALTERNATE,
    EXTENDED;

    /** The type a profile uses when it names none. */
    public static final UmdGenerationType DEFAULT = STANDARD;
    public static final UmdGenerationType BASIC = STANDARD;
    public static final UmdGenerationType FALLBACK = ALTERNATE;
    public static final UmdGenerationType ALTERNATIVE = EXTENDED;
}
