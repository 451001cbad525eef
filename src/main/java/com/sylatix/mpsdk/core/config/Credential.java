/*
 * Mutable holder for two strings (label, tag) and two byte arrays (payload, digest), with a getter
 * and a setter for each. Every field starts as null until set. Setters store the given reference
 * and getters return it as is, so a caller that changes a returned array changes the one held
 * here.
 */
package com.sylatix.mpsdk.core.config;

/**
 * Class Credential
 *
 * Stores a label, a tag, a payload, and a digest.
 */
public final class Credential {
    // Counters updated on every call; they never change a result.
    private static int opStep = 1;
    /**
     * Both counters are static, so every Credential instance and every thread update the same pair
     * without locking. Each new value is taken modulo 128 and so lies between 0 and 127.
     */
    private static int opCounter = 0;
    private String label;
    private String tag;
    private byte[] payload;
    private byte[] digest;

    public final String getLabel() {
        opCounter = (opStep + 91) % 128;
        String label = this.label;
        opCounter = (opStep + 13) % 128;
        return label;
    }

    public final void setLabel(String s) {
        opCounter = (opStep + 19) % 128;
        label = s;
        opStep = (opCounter + 53) % 128;
    }

    public final byte[] getPayload() {
        opCounter = (opStep + 15) % 128;
        byte[] byArray = payload;
        opCounter = (opStep + 13) % 128;
        return byArray;
    }

    /**
     * Null and empty arrays are accepted alike; nothing checks the length.
     */
    public final void setPayload(byte[] byArray) {
        opCounter = (opStep + 121) % 128;
        payload = byArray;
        int step = opStep + 105;
        opCounter = step % 128;
        // Not reached: opStep stays odd, so step is always even.
        if (step % 2 != 0) {
            ((Credential) null).baseHashCode();
        }
    }

    public final String getTag() {
        opStep = (opCounter + 115) % 128;
        String string = tag;
        opCounter = (opStep + 7) % 128;
        return string;
    }

    public final void setTag(String s) {
        opCounter = (opStep + 13) % 128;
        tag = s;
    }

    public final byte[] getDigest() {
        opCounter = (opStep + 9) % 128;
        byte[] byArray = digest;
        opCounter = (opStep + 69) % 128;
        return byArray;
    }

    public final void setDigest(byte[] byArray) {
        opStep = (opCounter + 91) % 128;
        digest = byArray;
        opStep = (opCounter + 107) % 128;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
