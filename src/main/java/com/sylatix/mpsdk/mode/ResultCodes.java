package com.sylatix.mpsdk.mode;

/**
 * Has no enum constants and serves only as a holder for static ints.
 */
public enum ResultCodes {
    ;

    // Control-flow obfuscation state.
    private static int primaryState;
    private static int secondaryState;
    public static final int FIRST;
    public static final int SECOND;
    /**
     * Holds 1, 2 and 3. FIRST and SECOND equal its first two entries.
     */
    private static final int[] CODES;

    static {
        primaryState = 0;
        secondaryState = 1;
        FIRST = 1;
        SECOND = 2;
        CODES = new int[]{1, 2, 3};
        int step = secondaryState + 55;
        primaryState = step % 128;
    }
}
