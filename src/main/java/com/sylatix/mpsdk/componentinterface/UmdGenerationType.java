package com.sylatix.mpsdk.componentinterface;

/**
 * When the unpredictable-number dependent data (UMD) of a payment is generated.
 */
public enum UmdGenerationType {
    ALWAYS_GENERATE,
    CONDITIONAL,
    NEVER_GENERATE;

    public static final UmdGenerationType STANDARD = CONDITIONAL;
    public static final UmdGenerationType ALTERNATE = ALWAYS_GENERATE;
    public static final UmdGenerationType EXTENDED = NEVER_GENERATE;
    public static final UmdGenerationType GENERATION_1 = CONDITIONAL;
    public static final UmdGenerationType GENERATION_2 = NEVER_GENERATE;
    public static final UmdGenerationType GENERATION_3 = ALWAYS_GENERATE;
    /** The type a profile uses when it names none. */
    public static final UmdGenerationType DEFAULT = STANDARD;
    public static final UmdGenerationType BASIC = STANDARD;
    public static final UmdGenerationType FALLBACK = ALTERNATE;
    public static final UmdGenerationType ALTERNATIVE = EXTENDED;
}
