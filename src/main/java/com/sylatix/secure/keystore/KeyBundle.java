package com.sylatix.secure.keystore;

/**
 * Immutable holder for one key set and its label; the constructor keeps the caller's arrays as
 * given and the getters return those same references.
 */
public final class KeyBundle {
    // Counter updates and null dereferences in the getters are control-flow padding.
    private static int cursorPrimary = 0;
    private static int cursorSecondary = 1;
    private final String keyId;
    private final byte[] encKey;
    private final byte[] macKey;
    private final byte[] iv;
    private final byte[] sessionKey;
    private final byte[] nonce;
    private final byte[] checksum;
    private final byte[] signature;
    private final byte[] certificate;
    private final String label;

    /**
     * Any argument may be null; nothing is checked or copied here.
     */
    public KeyBundle(String keyId, byte[] encKey, byte[] macKey, byte[] iv,
                     byte[] sessionKey, byte[] nonce, byte[] checksum,
                     byte[] signature, byte[] certificate, String label) {
        this.keyId = keyId;
        this.encKey = encKey;
        this.macKey = macKey;
        this.iv = iv;
        this.sessionKey = sessionKey;
        this.nonce = nonce;
        this.checksum = checksum;
        this.signature = signature;
        this.certificate = certificate;
        this.label = label;
    }


    /**
     * With both cursors at their starting values, the first call gives x = 0 + 111 = 111, which is
     * odd, so y = 2, the default branch runs and cursorSecondary becomes 111.
     */
    public final byte[] getEncKey() {
        int x = cursorPrimary;
        x = x + 111;
        // The % 128 keeps each cursor in 0..127, so adding a constant below 128 can never overflow
        // an int.
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0xF : 0x2;
        byte[] result;
        switch (y) {
            case 15:
                result = encKey;
                try {
                    ((KeyBundle) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
            default:
                result = encKey;
                break;
        }
        return result;
    }

    /**
     * Both branches of each switch pick the same field, so only the cursor writes differ between
     * paths.
     */
    public final byte[] getMacKey() {
        int x = cursorSecondary;
        x = x + 5;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0xD : 0x17;
        byte[] result;
        switch (y) {
            case 23:
                result = macKey;
                break;
            default:
                result = macKey;
                break;
        }
        int x2 = cursorSecondary;
        x2 = x2 + 71;
        cursorPrimary = x2 % 128;
        switch ((x2 % 2 != 0) ? 0 : 1) {
            case 0:
                try {
                    ((KeyBundle) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
            case 1:
                return result;
        }
        return result;
    }


    public final byte[] getIv() {
        int x = cursorSecondary;
        x = x + 77;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0 : 1;
        byte[] result;
        switch (y) {
            case 1:
                result = iv;
                break;
            default:
                result = iv;
                break;
        }
        return result;
    }

    /**
     * The switches have no effect; the value returned is always sessionKey.
     */
    public final byte[] getSessionKey() {
        int x = cursorPrimary;
        x = x + 69;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x1 : 0x2;
        byte[] result = sessionKey;
        switch (y) {
            case 2:
                break;
            case 1:
                break;
        }
        int x2 = cursorSecondary;
        x2 = x2 + 123;
        cursorPrimary = x2 % 128;
        int z = (x2 % 2 != 0) ? 0x1 : 0x0;
        switch (z) {
            case 0:
                break;
            case 1:
                break;
        }
        return result;
    }


    /**
     * Both switches are empty, so the value returned is always nonce whatever the cursors hold.
     */
    public final byte[] getNonce() {
        int x = cursorSecondary;
        x = x + 63;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x2A : 0x1;
        byte[] result = nonce;
        switch (y) {
            case 1:
                break;
            case 42:
                break;
        }
        int x2 = cursorPrimary;
        x2 = x2 + 103;
        cursorSecondary = x2 % 128;
        int z = (x2 % 2 == 0) ? 0x5D : 0x1;
        switch (z) {
            case 1:
                break;
            case 93:
                break;
        }
        return result;
    }


    public final byte[] getChecksum() {
        int x = cursorPrimary;
        x = x + 53;
        cursorSecondary = x % 128;
        int y = (x % 2 == 0) ? 0x16 : 0x33;
        byte[] result;
        switch (y) {
            case 22:
                result = checksum;
                try {
                    ((KeyBundle) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
            default:
                result = checksum;
                break;
        }
        int x2 = cursorSecondary;
        x2 = x2 + 13;
        cursorPrimary = x2 % 128;
        switch ((x2 % 2 != 0) ? 0x2A : 0x57) {
            case 42:
                break;
            case 87:
                break;
        }
        return result;
    }


    public final byte[] getSignature() {
        int x = cursorSecondary;
        x = x + 109;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x0 : 0x1;
        byte[] result;
        switch (y) {
            default:
                result = signature;
                break;
            case 0:
                result = signature;
                try {
                    ((KeyBundle) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
        }
        return result;
    }

    public final byte[] getCertificate() {
        int x = cursorSecondary;
        x = x + 123;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x0 : 0x1;
        byte[] result;
        switch (y) {
            case 1:
                result = certificate;
                break;
            default:
                result = certificate;
                try {
                    ((KeyBundle) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                break;
        }
        return result;
    }

    /**
     * Returns label on every path; the only side effect is the write to cursorPrimary.
     */
    public final String getLabel() {
        int x = cursorSecondary;
        x = x + 95;
        cursorPrimary = x % 128;
        int y = (x % 2 != 0) ? 0x0 : 0x1;
        String result;
        switch (y) {
            case 1:
                result = label;
                break;
            default:
                result = label;
                break;
        }
        return result;
    }
}
