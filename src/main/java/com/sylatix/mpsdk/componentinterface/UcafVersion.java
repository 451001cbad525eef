package com.sylatix.mpsdk.componentinterface;

/**
 * Version of the UCAF data that remote payments produce.
 */
public enum UcafVersion {
    VERSION_ONE,
    VERSION_TWO;

    /** The version a profile uses when it names none. */
    public static final UcafVersion DEFAULT = VERSION_ONE;
    public static final UcafVersion ALTERNATE = VERSION_TWO;
    public static final UcafVersion ALTERNATIVE = VERSION_TWO;
}
