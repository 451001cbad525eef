package com.sylatix.mpsdk.core.config;

/**
 * Class Profile
 *
 * Stores a token, key, nonce, account ID, region, locale, and holder name.
 * The holder name can only be set.
 */
public final class Profile {
    // Counters updated on every call; they never change a result.
    private static int opStep = 1;
    private static int opCounter = 0;
    private String token;
    private byte[] key;
    private byte[] nonce;
    private String accountId;
    private String region;
    private String locale;
    private String holderName;

    /**
     * Write only: this class has no getter for the holder name.
     */
    public final void setHolderName(String s) {
        opStep = (opCounter + 33) % 128;
        holderName = s;
        opCounter = (opStep + 17) % 128;
    }

    public final String getRegion() {
        opCounter = (opStep + 59) % 128;
        String string = region;
        opCounter = (opStep + 77) % 128;
        return string;
    }

    /**
     * Stores the region as given, with no check of format.
     */
    public final void setRegion(String s) {
        int step = opStep + 23;
        opCounter = step % 128;
        region = s;
        // Not reached: opStep stays odd, so step is always even.
        if (step % 2 != 0) {
            ((Profile) null).baseHashCode();
        }
    }

    public final String getLocale() {
        opCounter = (opStep + 113) % 128;
        String string = locale;
        return string;
    }

    /**
     * Stores the locale as given, with no check of format.
     */
    public final void setLocale(String s) {
        opStep = (opCounter + 43) % 128;
        locale = s;
        opStep = (opCounter + 95) % 128;
    }

    /**
     * Returns the stored key array itself, so changes by the caller change this profile.
     */
    public final byte[] getKey() {
        int step = opCounter + 121;
        opStep = step % 128;
        byte[] byArray = key;
        // Not reached: opCounter stays even, so step is always odd.
        if (step % 2 == 0) {
            ((Profile) null).baseHashCode();
        }
        return byArray;
    }

    /**
     * The caller's key array is kept without copying, so changes to it show up here.
     */
    public final void setKey(byte[] byArray) {
        opStep = (opCounter + 55) % 128;
        key = byArray;
        opStep = (opCounter + 69) % 128;
    }

    public final String getAccountId() {
        opCounter = (opStep + 1) % 128;
        String string = accountId;
        opStep = (opCounter + 55) % 128;
        return string;
    }

    /**
     * Any string, including null, is stored.
     */
    public final void setAccountId(String s) {
        opStep = (opCounter + 83) % 128;
        accountId = s;
        int step = opCounter + 67;
        opStep = step % 128;
        // Not reached: opCounter stays even, so step is always odd.
        if (step % 2 == 0) {
            ((Profile) null).baseHashCode();
        }
    }

    /**
     * Returns the stored nonce array, not a copy.
     */
    public final byte[] getNonce() {
        opCounter = (opStep + 75) % 128;
        byte[] byArray = nonce;
        opCounter = (opStep + 113) % 128;
        return byArray;
    }

    /**
     * The caller's nonce array is kept as is.
     */
    public final void setNonce(byte[] byArray) {
        opCounter = (opStep + 27) % 128;
        nonce = byArray;
    }

    public final String getToken() {
        opStep = (opCounter + 39) % 128;
        String string = token;
        opStep = (opCounter + 77) % 128;
        return string;
    }

    /**
     * Stored without checks; null is accepted.
     */
    public final void setToken(String s) {
        opStep = (opCounter + 9) % 128;
        token = s;
        opCounter = (opStep + 115) % 128;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
