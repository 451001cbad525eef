package com.sylatix.crypto.keys;

import com.sylatix.bytes.codec.EncodedStringValue;
import com.sylatix.bytes.codec.LongHolder;
import com.sylatix.codec.CryptoContext;

/**
 * Holds a LongHolder config, an EncodedStringValue key spec and an enabled flag.
 */
public final class CipherConfig {

    private static short[] shortTable;
    private LongHolder config;
    private EncodedStringValue keySpec;
    private boolean enabled;
    private static int indexBase = 828661248;
    private static int charBase = -378878370;
    private static int lengthBase = 114;
    private static byte[] byteTable = {};

    public CipherConfig(LongHolder config, EncodedStringValue keySpec, boolean enabled) {
        this.config = config;
        this.keySpec = keySpec;
        this.enabled = enabled;
    }

    public final LongHolder getConfig() {
        return config;
    }

    public final EncodedStringValue getKeySpec() {
        return keySpec;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String toString() {
        CryptoContext.getInstance();

        return decryptText((byte) 0, -115, (short) 40, 378878450, -828661248).intern();
    }

    private static String decryptText(byte offset, int encAt, short sum, int startAt, int keyAt) {
        StringBuilder builder = new StringBuilder();
        int length = lengthBase + encAt;
        // a length of -1 means the real length is read from the table
        boolean lengthFromTable = length == -1;

        if (lengthFromTable) {
            if (byteTable != null) {
                length = (byte) (byteTable[indexBase + keyAt] + lengthBase);
            } else {
                length = (short) (shortTable[indexBase + keyAt] + lengthBase);
            }
        }

        if (0 < length) {
            int index = keyAt + length - 2 + indexBase + (lengthFromTable ? 1 : 0);

            char charAt = (char) (charBase + startAt);
            builder.append(charAt);

            for (int i = 1; i < length; i++) {
                if (byteTable != null) {
                    charAt = (char) (((byte) (byteTable[index--] + sum) ^ offset) + charAt);
                } else {
                    charAt = (char) (((short) (shortTable[index--] + sum) ^ offset) + charAt);
                }
                builder.append(charAt);
            }
        }
        return builder.toString();
    }
}
