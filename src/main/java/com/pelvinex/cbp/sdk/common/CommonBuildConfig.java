/*
 * Holds fixed build constants for the common package as compile-time constants, which javac copies
 * into the code that uses them. It also has a byte table and a private string decoder that reads
 * it.
 */
package com.pelvinex.cbp.sdk.common;

public final class CommonBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_VALUE = "";
    public static final String FLAVOR = "";
    public static final boolean FLAG = false;
    public static final String PACKAGE_NAME = "com.pelvinex.cbp.sdk.common";
    public static final int SCHEMA_VERSION = 1;

    private static final byte[] encodedStrings = {92, -58, 17, -105, -16, 4, -10, -7, 15, -17, 9, -5, -66, 69, -16, 7, -21, -54, 50, -4, 11, -69, 66, -18, 4, -64, 50, 9, -5, -3, -1, -4};
    private static int decodeSeed = 129;
    private static int controlFlowState = 0;
    private static int controlFlowSeed = 1;

    static {
        // At class load controlFlowState is 0, so controlFlowSeed becomes 99.
        int next = controlFlowState + 99;
        controlFlowSeed = next % 128;
        if (next % 2 == 0) {
            ((CommonBuildConfig) null).superHashCode();
        }
    }

    /**
     * Decodes a string from the encoded byte table.
     */
    private static String decodeString(int length, int seed, int offset) {
        // index starts at -1, so its first increment writes slot 0. The first byte is
        // length*15+99, and each later byte is the previous value plus the next table entry plus
        // 3.
        int index = -1;
        byte[] data = encodedStrings;
        int position = 9 - offset * 6;
        // The size is seed*16+7, so seed 1 gives 23 bytes. position starts at 9 - offset*6 and is
        // advanced before each read.
        int size = (seed << 4) + 7;
        int value = length * 15 + 99;
        byte[] result = new byte[size];
        int last = size - 1;
        if (data == null) {
            value = last + position + 3;
        }
        while (true) {
            index++;
            position++;
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            byte delta = data[position];
            int next = controlFlowState + 111;
            controlFlowSeed = next % 128;
            value = value + delta + 3;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
