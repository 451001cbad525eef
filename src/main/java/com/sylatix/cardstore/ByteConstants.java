/*
 * Holds a shared empty byte array; the static block steps two guard counters when the class loads.
 */
package com.sylatix.cardstore;

public final class ByteConstants {
    public static final byte[] emptyBytes = new byte[0];
    private static int guardCounterE = 0;
    private static int guardCounterF = 1;

    static {
        int guardStep = guardCounterF + 87;
        guardCounterE = guardStep % 128;
        int callCount = guardStep % 2;
    }
}
