/*
 * Fills new byte arrays from one SecureRandom shared by every call.
 */
package com.sylatix.mpsdk.utils.bytes;

import java.security.SecureRandom;

/**
 * Random bytes for keys, nonces and challenges.
 */
public final class RandomUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtils() {
    }

    /**
     * A length of 0 gives an empty array, and a negative length throws.
     */
    public static byte[] randomBytes(final int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
