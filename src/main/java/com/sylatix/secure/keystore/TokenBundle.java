package com.sylatix.secure.keystore;

/**
 * Immutable holder for token material and its identifiers; the array fields share storage with the
 * constructor's arguments.
 */
public final class TokenBundle {
    // Counter updates and null dereferences in the getters are control-flow padding.
    private static int cursorPrimary = 0;
    private static int cursorSecondary = 1;
    private final byte[] seed;
    private final String deviceId;
    private final byte[] key;
    private final byte[] mac;
    private final byte[] cipher;
    private final byte[] hash;
    private final byte[] digest;
    private final byte[] block;
    private final String alias;
    private final String version;

    /**
     * Takes every value as given, including null, without copying the arrays.
     */
    public TokenBundle(byte[] seed, String deviceId, byte[] key, byte[] mac,
                       byte[] cipher, byte[] hash, byte[] digest,
                       byte[] block, String alias, String version) {
        this.seed = seed;
        this.deviceId = deviceId;
        this.key = key;
        this.mac = mac;
        this.cipher = cipher;
        this.hash = hash;
        this.digest = digest;
        this.block = block;
        this.alias = alias;
        this.version = version;
    }


    /**
     * Starting from cursorPrimary = 0: x = 25, so cursorSecondary = 25, then x2 = 36, so
     * cursorPrimary = 36. Both ifs are empty.
     */
    public final byte[] getSeed() {
        int x = cursorPrimary;
        x = x + 25;
        cursorSecondary = x % 128;
        if (x % 2 == 0) { }

        byte[] result = seed;

        int x2 = cursorSecondary;
        x2 = x2 + 11;
        cursorPrimary = x2 % 128;
        if (x2 % 2 != 0) { }

        return result;
    }

    public final String getDeviceId() {
        int x = cursorSecondary;
        x = x + 87;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x0 : 0x1;
        String result;
        switch (y) {
            case 1:
                result = deviceId;
                break;
            default:
                result = deviceId;
                try {
                    ((TokenBundle) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
        }
        return result;
    }

    /**
     * Both cases pick key, so the parity of the cursors never changes the result.
     */
    public final byte[] getKey() {
        int x = cursorSecondary;
        x = x + 93;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x2C : 0x1C;
        byte[] result;
        switch (y) {
            default:
                result = key;
                break;
            case 44:
                result = key;
                break;
        }
        int x2 = cursorPrimary;
        x2 = x2 + 93;
        cursorSecondary = x2 % 128;
        if (x2 % 2 == 0) {
        }
        return result;
    }


    /**
     * Both writes go to cursorPrimary, so the second one overwrites the first.
     */
    public final byte[] getMac() {
        int x = cursorSecondary;
        x = x + 57;
        cursorPrimary = x % 128;
        if (x % 2 != 0) {
        }

        byte[] result = mac;

        int x2 = cursorSecondary;
        x2 = x2 + 79;
        cursorPrimary = x2 % 128;
        if (x2 % 2 != 0) {
        }
        return result;
    }

    public final byte[] getCipher() {
        int x = cursorSecondary;
        x = x + 89;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x17 : 0x5E;
        byte[] result;
        switch (y) {
            default:
                result = cipher;
                break;
            case 23:
                result = cipher;
                try {
                    ((TokenBundle) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
        }
        return result;
    }

    /**
     * Both updates write cursorSecondary from cursorPrimary, so the second overwrites the first
     * with (cursorPrimary + 13) % 128.
     */
    public final byte[] getHash() {
        int x = cursorPrimary;
        x = x + 51;
        cursorSecondary = x % 128;
        if (x % 2 == 0) {
        }

        byte[] result = hash;

        int x2 = cursorPrimary;
        x2 = x2 + 13;
        cursorSecondary = x2 % 128;
        if (x2 % 2 == 0) {
        }
        return result;
    }


    public final byte[] getDigest() {
        int x = cursorSecondary;
        x = x + 3;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x59 : 0x45;
        byte[] result;
        switch (y) {
            default:
                result = digest;
                break;
            case 89:
                result = digest;
                break;
        }
        int x2 = cursorPrimary;
        x2 = x2 + 57;
        cursorSecondary = x2 % 128;
        if (x2 % 2 == 0) {
        }
        return result;
    }

    /**
     * Returns block on every path, whatever the value of either cursor.
     */
    public final byte[] getBlock() {
        int x = cursorPrimary;
        x = x + 111;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x0 : 0x1;
        byte[] result;
        switch (y) {
            case 1:
                result = block;
                break;
            default:
                result = block;
                break;
        }
        int x2 = cursorSecondary;
        x2 = x2 + 77;
        cursorPrimary = x2 % 128;
        switch ((x2 % 2 != 0) ? 0x1 : 0x0) {
            case 0:
                break;
            case 1:
                break;
        }
        return result;
    }

    /**
     * Both cursor writes go to cursorPrimary; only the later value, (cursorSecondary + 67) % 128,
     * survives.
     */
    public final String getAlias() {
        int x = cursorSecondary;
        x = x + 111;
        cursorPrimary = x % 128;
        if (x % 2 != 0) {
        }

        String result = alias;

        int x2 = cursorSecondary;
        x2 = x2 + 67;
        cursorPrimary = x2 % 128;
        switch ((x2 % 2 != 0) ? 0x1 : 0x0) {
            case 0:
                break;
            case 1:
                break;
        }
        return result;
    }

    /**
     * Both switch branches return version unchanged.
     */
    public final String getVersion() {
        int x = cursorSecondary;
        x = x + 45;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x60 : 0x27;
        String result;
        switch (y) {
            case 39:
                result = version;
                break;
            default:
                result = version;
                break;
        }
        int x2 = cursorPrimary;
        x2 = x2 + 119;
        cursorSecondary = x2 % 128;
        if (x2 % 2 == 0) {
        }
        return result;
    }
}
