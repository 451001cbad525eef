/*
 * Declares integer result constants on an enum with no constants, so the type serves only as a
 * holder for static values.
 */
package com.sylatix.mpsdk.mode;

public enum ResultCodes {
    ;

    // Control-flow obfuscation state.
    private static int primaryState;
    private static int secondaryState;
    public static final int FIRST;
    public static final int SECOND;
    private static final int[] CODES;

    // The three codes under the names the stores use.
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;
    public static final int STATE_CODE = 3;
    public static final int MATCH = 1;
    public static final int NO_MATCH = 2;
    /**
     * MISMATCH has the same value 2 as NO_MATCH and FAILURE, and MATCH shares 1 with SUCCESS, so
     * callers comparing ints can't tell these apart.
     */
    public static final int MISMATCH = NO_MATCH;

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
