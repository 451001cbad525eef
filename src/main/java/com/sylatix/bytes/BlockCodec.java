package com.sylatix.bytes;

import java.util.Arrays;

/**
 * Wipes key material and other sensitive bytes once they are finished with.
 */
public final class BlockCodec {

    private BlockCodec() {
    }

    public static void wipe(final byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }

    public static void wipe(final ByteSequence data) {
        if (data != null) {
            data.finish();
        }
    }

    public static void clear(final byte[] data) {
        wipe(data);
    }

    public static void validate(final byte[] data) {
        wipe(data);
    }
}
