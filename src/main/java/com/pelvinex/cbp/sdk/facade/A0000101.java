package com.pelvinex.cbp.sdk.facade;

/**
 * The SDK's facade errors that callers catch by type.
 */
public final class A0000101 {

    private A0000101() {
    }

    /** The SDK cannot be used (not initialised, or the device failed its checks). */
    public static class A1110000 extends RuntimeException {

        public A1110000(String message) {
            super(message);
        }
    }
}
