package com.sylatix.secure.keystore;

/**
 * Holds one channel's settings; of the modes tested, only 0x01 and 0x03 keep the caller's padding.
 */
public final class SecureChannelConfig {
    // Counter updates and null dereferences in the getters are control-flow padding.
    private static int cursorPrimary = 0;
    private static int cursorSecondary = 1;
    private final String channelName;
    private final byte[] nonce;
    private final byte[] sharedSecret;
    private final byte mode;
    private final byte[] padding;
    private final boolean enabled;
    private final boolean strict;

    private final byte[] header;
    private final byte[] trailer;
    private final byte[] salt;
    private final String description;

    public SecureChannelConfig(String channelName, byte[] nonce, byte[] sharedSecret,
                               byte mode, byte[] padding,
                               boolean enabled, boolean strict,
                               byte[] header, byte[] trailer,
                               byte[] salt, String description) {
        this.channelName = channelName;
        this.nonce = nonce;
        this.sharedSecret = sharedSecret;
        this.mode = mode;
        // For any other mode the given padding is thrown away and replaced by 8 zero bytes. For
        // example, mode 0x02 always stores new byte[8], even if padding was null.
        if (mode == 0x01 || mode == 0x03) {
            this.padding = padding;
        } else {
            this.padding = new byte[8];
        }
        this.enabled = enabled;
        this.strict = strict;
        this.header = header;
        this.trailer = trailer;
        this.salt = salt;
        this.description = description;
    }

    /**
     * Both cases return description; only cursorSecondary changes.
     */
    public final String getDescription() {
        int x = cursorPrimary;
        x = x + 3;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x0 : 0x1;
        String result;
        switch (y) {
            case 0:
                result = description;
                break;
            default:
                result = description;
                break;
        }
        return result;
    }


    public final byte getMode() {
        int x = cursorPrimary;
        x = x + 93;
        cursorSecondary = x % 128;
        byte result;
        switch ((x % 2 == 0) ? 0x39 : 0x1) {
            case 1:
                result = mode;
                break;
            default:
                result = mode;
                try {
                    ((SecureChannelConfig) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
        }
        return result;
    }

    /**
     * Both updates write cursorSecondary from cursorPrimary; the second one, (cursorPrimary + 49)
     * % 128, is kept.
     */
    public final byte[] getHeader() {
        int x = cursorPrimary;
        x = x + 3;
        cursorSecondary = x % 128;
        if (x % 2 == 0) {
        }

        byte[] result = header;

        int x2 = cursorPrimary;
        x2 = x2 + 49;
        cursorSecondary = x2 % 128;
        int y = (x2 % 2 == 0) ? 0x0 : 0x1;
        switch (y) {
            case 0:
                break;
            case 1:
                break;
        }
        return result;
    }

    /**
     * Both cases assign trailer, so the parity of cursorSecondary never changes the result.
     */
    public final byte[] getTrailer() {
        int x = cursorSecondary;
        x = x + 117;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x2D : 0x4;
        byte[] result;
        switch (y) {
            case 45:
                result = trailer;
                break;
            default:
                result = trailer;
                break;
        }
        return result;
    }

    /**
     * Both switches choose between equivalent branches, so the result is always salt.
     */
    public final byte[] getSalt() {
        int x = cursorPrimary;
        x = x + 53;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x13 : 0x61;
        byte[] result;
        switch (y) {
            case 97:

                result = salt;

                break;
            default:

                result = salt;

                break;
        }
        int x2 = cursorPrimary;
        x2 = x2 + 27;
        cursorSecondary = x2 % 128;
        switch ((x2 % 2 == 0) ? 0x1 : 0x0) {
            case 1:
                break;
            case 0:
                break;
        }
        return result;
    }

    public final String getChannelName() {
        int x = cursorSecondary;
        x = x + 55;
        cursorPrimary = x % 128;
        if (x % 2 != 0) {
        }

        String result = channelName;

        int x2 = cursorPrimary;
        x2 = x2 + 121;
        cursorSecondary = x2 % 128;
        switch ((x2 % 2 == 0) ? 0x21 : 0x3A) {
            case 33:
                try {
                    ((SecureChannelConfig) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
            case 58:
                break;
        }
        return result;
    }

    public final byte[] getSharedSecret() {
        int x = cursorPrimary;
        x = x + 29;
        cursorSecondary = x % 128;
        if (x % 2 == 0) {
        }

        byte[] result = sharedSecret;

        int x2 = cursorSecondary;
        x2 = x2 + 45;
        cursorPrimary = x2 % 128;
        switch ((x2 % 2 != 0) ? 0x4B : 0x17) {
            case 23:
                break;
            case 75:
                try {
                    ((SecureChannelConfig) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
        }
        return result;
    }

    /**
     * With cursorPrimary = 0: x = 97, then x2 = 61; the second write leaves cursorSecondary at 61.
     */
    public final byte[] getNonce() {
        int x = cursorPrimary;
        x = x + 97;
        cursorSecondary = x % 128;
        if (x % 2 == 0) {

        }

        byte[] result = nonce;

        int x2 = cursorPrimary;
        x2 = x2 + 61;
        cursorSecondary = x2 % 128;
        if (x2 % 2 == 0) {
        }
        return result;
    }

    /**
     * Returns enabled unchanged; the empty ifs only leave the cursor writes.
     */
    public final boolean isEnabled() {
        int x = cursorPrimary;
        x = x + 7;
        cursorSecondary = x % 128;
        if (x % 2 == 0) {

        }

        boolean result = enabled;

        int x2 = cursorSecondary;
        x2 = x2 + 53;
        cursorPrimary = x2 % 128;
        if (x2 % 2 != 0) {
        }

        return result;
    }

    /**
     * Both writes target cursorPrimary, so only the second one survives.
     */
    public final boolean isStrict() {
        int x = cursorSecondary;
        x = x + 115;
        cursorPrimary = x % 128;
        if (x % 2 != 0) {
        }

        boolean result = strict;

        int x2 = cursorSecondary;
        x2 = x2 + 55;
        cursorPrimary = x2 % 128;
        if (x2 % 2 != 0) {
        }
        return result;
    }
}
