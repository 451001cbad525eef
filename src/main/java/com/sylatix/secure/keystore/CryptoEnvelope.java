package com.sylatix.secure.keystore;

/**
 * Carries one payload with its iv, tag, version and flags; the arrays are shared with the caller.
 */
public final class CryptoEnvelope {
    // Counter updates and null dereferences in the getters are control-flow padding.
    private static int cursorPrimary = 0;
    private static int cursorSecondary = 1;
    private final String label;
    private final byte[] data;
    private final byte[] iv;
    private final byte[] tag;
    private final byte version;
    private final boolean critical;
    private final boolean compressed;

    /**
     * The critical and compressed flags are stored here, but the shown getters never return them.
     */
    public CryptoEnvelope(String label, byte[] data, byte[] iv, byte[] tag,
                          byte version, boolean critical, boolean compressed) {
        this.label = label;
        this.data = data;
        this.iv = iv;
        this.tag = tag;
        this.version = version;
        this.critical = critical;
        this.compressed = compressed;
    }


    /**
     * Both writes go to cursorPrimary, so only (cursorSecondary + 79) % 128 remains afterwards.
     */
    public final byte[] getData() {
        int x = cursorSecondary;
        x = x + 15;
        cursorPrimary = x % 128;
        if (x % 2 != 0) {
        }

        byte[] result = data;

        int x2 = cursorSecondary;
        x2 = x2 + 79;
        cursorPrimary = x2 % 128;
        if (x2 % 2 != 0) {
        }
        return result;
    }

    /**
     * Both switches select between equivalent branches; the result is always iv.
     */
    public final byte[] getIv() {
        int x = cursorPrimary;
        x = x + 7;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x44 : 0x55;
        byte[] result;
        switch (y) {
            case 85:
                result = iv;
                break;
            default:
                result = iv;
                break;
        }
        int x2 = cursorPrimary;
        x2 = x2 + 21;
        cursorSecondary = x2 % 128;
        int z = (x2 % 2 == 0) ? 0x49 : 0x5D;
        switch (z) {
            // An empty case that then breaks, the same as case 73.
            case 93:

                break;
            case 73:
                break;
        }
        return result;
    }

    public final byte[] getTag() {
        int x = cursorPrimary;
        x = x + 23;
        cursorSecondary = x % 128;
        if (x % 2 == 0) {
        }

        byte[] result = tag;

        int x2 = cursorSecondary;
        x2 = x2 + 61;
        cursorPrimary = x2 % 128;
        switch ((x2 % 2 != 0) ? 0x0 : 0x1) {
            case 1:
                break;
            case 0:
                try {
                    ((CryptoEnvelope) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
        }
        return result;
    }

    /**
     * Returns the version byte unchanged; the empty ifs only add cursor writes.
     */
    public final byte getVersion() {
        int x = cursorPrimary;
        x = x + 25;
        cursorSecondary = x % 128;
        if (x % 2 == 0) {
        }

        byte result = version;

        int x2 = cursorSecondary;
        x2 = x2 + 47;
        cursorPrimary = x2 % 128;
        if (x2 % 2 != 0) {
        }
        return result;
    }
}
