package com.pelvinex.cbp.sdk;

public final class BuildConfig {
    public static final String DEFAULT_VALUE = "";
    public static final int DEFAULT_INT_VALUE = 10;
    public static final String FLAVOR = "nonpluggable";
    public static final boolean IS_DEBUG = false;
    public static final boolean IS_TESTING = false;
    public static final String LOOKUP_KEY = "ge4f5xfn";
    public static final String PACKAGE_NAME = "com.pelvinex.cbp.sdk";
    public static final int SCHEMA_VERSION = 1;
    public static final String TRUST_ANCHOR_NAME = "Trusted CA";
    public static final String BUILD_TYPE = "release";

    private static final byte[] encodedStrings = {58, 94, -111, -93, -10, 4, 65, -70, 15, -8, 20, 53, -51, 3, -12, 68, -67, 17, -5, 15, -5, 9, 6, -16, 16, 1, 3, 0, 6, -7, 16, 2, 8, 1, -8, 9, 4, 51, -48, 51, -65, 20, -6, -28, -1, 4, 1, 17, 3, 70, -33, 4};
    private static int decodeSeed = 188;
    private static int controlFlowState = 0;
    private static int controlFlowSeed = 1;

    static {
        int next = controlFlowState + 1;
        controlFlowSeed = next % 128;
        if (next % 2 == 0) {
            ((BuildConfig) null).superHashCode();
        }
    }

    /**
     * Decodes a string from the encoded byte table.
     */
    private static String decodeString(int length, int seed, int offset) {
        byte[] data = encodedStrings;
        int value = 114 - seed;
        int position = 0;
        int size = 16 - length;
        int index = 42 - offset;
        byte[] result = new byte[size];
        int last = size - 1;
        decoding:
        {
            int delta;
            if (data == null) {
                delta = last;
            } else {
                result[position] = (byte) value;
                index++;
                if (position == last) {
                    break decoding;
                }
                position++;
                delta = data[index];
            }
            while (true) {
                value = value - delta + 2;
                int next = controlFlowSeed + 89;
                controlFlowState = next % 128;
                switch (next % 2 != 0 ? 0 : 1) {
                    default:
                        result[position] = (byte) value;
                        index++;
                        if (position == last) {
                            break;
                        }
                        position++;
                        delta = data[index];
                        continue;
                }
                break;
            }
        }
        return new String(result, 0).intern();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
