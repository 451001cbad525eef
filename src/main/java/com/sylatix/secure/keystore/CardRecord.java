package com.sylatix.secure.keystore;

/**
 * Holds one card's details and token; the fields are final, but the token array is the caller's
 * own reference.
 */
public final class CardRecord {
    // Counter updates in the getters are control-flow padding.
    private static int cursorPrimary = 0;
    private static int cursorSecondary = 1;
    private final String holderName;
    private final String cardNumber;
    private final String expiry;
    private final byte[] token;

    /**
     * No argument is validated; nulls are stored as given.
     */
    public CardRecord(String holderName, String cardNumber, String expiry, byte[] token) {
        this.holderName = holderName;
        this.cardNumber = cardNumber;
        this.expiry = expiry;
        this.token = token;
    }


    /**
     * Both switches only branch on parity and change nothing, so the value returned is always
     * token.
     */
    public final byte[] getToken() {
        int x = cursorSecondary;
        x = x + 37;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x1 : 0x0;
        byte[] result = token;
        switch (y) {
            case 0:
                break;
            case 1:
                break;
        }
        int x2 = cursorSecondary;
        x2 = x2 + 25;
        cursorPrimary = x2 % 128;
        int z = (x2 % 2 != 0) ? 0x75 : 0x0;
        switch (z) {
            // Falls through into case 0, which simply breaks.
            case 117:

            case 0:
                break;
        }
        return result;
    }

    /**
     * Both case labels assign holderName, and both exits return it.
     */
    public final String getHolderName() {
        int x = cursorPrimary;
        x = x + 73;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x63 : 0x4;
        String result;
        switch (y) {
            default:
                result = holderName;
                break;
            case 4:
                result = holderName;
                break;
        }
        int x2 = cursorPrimary;
        x2 = x2 + 75;
        cursorSecondary = x2 % 128;
        int z = (x2 % 2 == 0) ? 0x1 : 0x0;
        switch (z) {
            case 1:
                break;
            case 0:
                return result;
        }
        return result;
    }

    public final String getExpiry() {
        int x = cursorSecondary;
        x = x + 125;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x1 : 0x0;
        String result;
        switch (y) {
            case 1:
                result = cardNumber;
                break;
            default:
                result = cardNumber;
                break;
        }
        int x2 = cursorPrimary;
        x2 = x2 + 101;
        cursorSecondary = x2 % 128;
        // The empty if makes the parity check a no-op; only the write to cursorSecondary remains.
        if (x2 % 2 == 0) {
        }
        return result;
    }

    public final String getCardNumber() {
        int x = cursorPrimary;
        x = x + 1;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x1 : 0x2;
        String result = expiry;
        switch (y) {
            case 2:
                break;
            case 1:
                break;
        }
        int x2 = cursorPrimary;
        x2 = x2 + 37;
        cursorSecondary = x2 % 128;
        int z = (x2 % 2 == 0) ? 0x8 : 0x56;
        switch (z) {
            case 86:
                break;
            case 8:
                break;
        }
        return result;
    }
}
