package com.sylatix.secure.keystore;

/**
 * Holds a token's id, payload and the two long timestamps; nothing checks that issuedAt comes
 * before expiresAt.
 */
public final class ExpiringToken {
    // Counter updates and null dereferences in the getters are control-flow padding.
    private static int cursorPrimary = 0;
    private static int cursorSecondary = 1;
    private final String tokenId;
    private final byte[] payload;
    private final long issuedAt;
    private final long expiresAt;

    /**
     * The payload array is stored by reference, so later changes by the caller show through
     * getPayload.
     */
    public ExpiringToken(String tokenId, byte[] payload, long issuedAt, long expiresAt) {
        this.tokenId = tokenId;
        this.payload = payload;
        this.issuedAt = issuedAt;
        this.expiresAt = expiresAt;
    }

    /**
     * Starting with cursorPrimary = 0: x = 71, so cursorSecondary = 71, then x2 = 152, so
     * cursorPrimary = 152 % 128 = 24.
     */
    public final byte[] getPayload() {
        int x = cursorPrimary;
        x = x + 71;
        cursorSecondary = x % 128;
        if (x % 2 == 0) {
        }

        byte[] result = payload;

        int x2 = cursorSecondary;
        x2 = x2 + 81;
        cursorPrimary = x2 % 128;
        if (x2 % 2 != 0) {
        }
        return result;
    }

    /**
     * Both cases return tokenId; only cursorSecondary changes.
     */
    public final String getTokenId() {
        int x = cursorPrimary;
        x = x + 97;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x39 : 0x21;
        String result;
        switch (y) {
            default:
                result = tokenId;
                break;
            case 57:
                result = tokenId;
                break;
        }
        return result;
    }

    /**
     * The empty ifs leave the result as issuedAt on every path.
     */
    public final long getIssuedAt() {
        int x = cursorPrimary;
        x = x + 69;
        cursorSecondary = x % 128;
        if (x % 2 == 0) {
        }

        long result = issuedAt;

        int x2 = cursorSecondary;
        x2 = x2 + 37;
        cursorPrimary = x2 % 128;
        if (x2 % 2 != 0) {
        }
        return result;
    }

    public final long getExpiresAt() {
        int x = cursorPrimary;
        x = x + 5;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x1 : 0x0;
        long result;
        switch (y) {
            case 1:
                result = expiresAt;
                try {
                    ((ExpiringToken) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
            default:
                result = expiresAt;
                break;
        }
        int x2 = cursorSecondary;
        x2 = x2 + 37;
        cursorPrimary = x2 % 128;
        if (x2 % 2 != 0) {
        }
        return result;
    }
}
