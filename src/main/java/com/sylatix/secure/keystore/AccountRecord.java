package com.sylatix.secure.keystore;

/**
 * Holds one account's identifiers together with its PIN block and track bytes; the arrays are the
 * caller's references.
 */
public final class AccountRecord {
    // Counter updates and null dereferences in the getters are control-flow padding.
    private static int cursorPrimary = 0;
    private static int cursorSecondary = 1;
    private final String accountId;
    private final String accountName;
    private final String bankCode;
    private final String region;
    private final byte[] pinBlock;
    private final byte[] track;

    /**
     * All six values are stored without checks or copies.
     */
    public AccountRecord(String accountId, String accountName, String bankCode,
                         String region, byte[] pinBlock, byte[] track) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.bankCode = bankCode;
        this.region = region;
        this.pinBlock = pinBlock;
        this.track = track;
    }

    /**
     * Both writes go to cursorSecondary from cursorPrimary; the second one, (cursorPrimary + 15) %
     * 128, is the one that survives.
     */
    public final String getAccountId() {
        int x = cursorPrimary;
        x = x + 57;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x48 : 0x4E;
        String result;
        switch (y) {
            default:
                result = accountId;
                break;
            case 78:
                result = accountId;
                break;
        }
        int x2 = cursorPrimary;
        x2 = x2 + 15;
        cursorSecondary = x2 % 128;
        int z = (x2 % 2 == 0) ? 0x54 : 0x5B;
        switch (z) {
            case 84:
                break;
            case 91:
                break;
        }
        return result;
    }

    /**
     * With cursorSecondary = 1: x = 20, so cursorPrimary = 20, then x2 = 91, so cursorSecondary =
     * 91.
     */
    public final String getAccountName() {
        int x = cursorSecondary;
        x = x + 19;
        cursorPrimary = x % 128;
        if (x % 2 != 0) {
        }

        String result = accountName;

        int x2 = cursorPrimary;
        x2 = x2 + 71;
        cursorSecondary = x2 % 128;
        if (x2 % 2 == 0) {
        }
        return result;
    }

    /**
     * Both cases assign pinBlock, so the path taken makes no difference to the result.
     */
    public final byte[] getPinBlock() {
        int x = cursorPrimary;
        x = x + 123;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x4b : 0x1e;
        byte[] result;
        switch (y) {
            default:
                result = pinBlock;
                break;
            case 75:
                result = pinBlock;
                break;
        }
        int x2 = cursorSecondary;
        x2 = x2 + 3;
        cursorPrimary = x2 % 128;
        if (x2 % 2 != 0) {
        }
        return result;
    }

    public final byte[] getTrack() {
        int x = cursorPrimary;
        x = x + 103;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x22 : 0x18;
        byte[] result;
        switch (y) {
            case 24:
                result = track;
                break;
            default:
                result = track;
                try {
                    ((AccountRecord) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
        }
        int x2 = cursorPrimary;
        x2 = x2 + 93;
        cursorSecondary = x2 % 128;
        int z = (x2 % 2 == 0) ? 0x35 : 0x17;
        switch (z) {
            case 53:
                try {
                    ((AccountRecord) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
            case 23:
                break;
        }
        return result;
    }
}
