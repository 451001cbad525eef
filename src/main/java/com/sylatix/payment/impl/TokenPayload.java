/*
 * Snapshots a Footer through its five getters and returns each value from the getter of the same
 * name. The field names do not follow the getters: keyId backs getSignatureBytes, nonce backs
 * getCrc, padBytes backs getSize, crc backs getEndMarker, and size backs getPadBytes. Arrays are
 * kept as the references the source returned.
 */
package com.sylatix.payment.impl;

import com.sylatix.api.model.Footer;
import java.io.Serializable;

/**
 * Serializable copy of a {@link Footer}.
 */
public class TokenPayload implements Footer, Serializable {
    // Counters that drive the branch conditions in the accessors below.
    private static int cycleBase = 0;
    /**
     * cycleBase is never assigned after its initializer, so it stays 0. Every seed and next value
     * below is then a fixed odd number.
     */
    private static int cycleIndex = 1;
    private byte[] keyId;
    private byte[] nonce;
    private byte[] padBytes;
    private byte[] crc;
    private byte[] size;

    public TokenPayload(Footer orig) {
        // Each field is filled from the same-named getter it will later be served through, so the
        // values round-trip by getter name.
        this.keyId = orig.getSignatureBytes();
        this.nonce = orig.getCrc();
        this.padBytes = orig.getSize();
        this.crc = orig.getEndMarker();
        this.size = orig.getPadBytes();
    }

    @Override
    public final byte[] getSignatureBytes() {
        // With cycleBase fixed at 0, seed is 121, which is odd, so case 0 runs and keyId is
        // returned without reaching the null call.
        int seed = cycleBase + 121;
        cycleIndex = seed % 128;
        byte[] retVal;
        switch (seed % 2 == 0 ? 1 : 0) {
            case 0:
                retVal = this.keyId;
                break;
            default:
                retVal = this.keyId;
                try {
                    ((TokenPayload) null).superHashCode();
                    break;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
        return retVal;
    }

    @Override
    public final byte[] getCrc() {
        int seed = cycleBase + 107;
        cycleIndex = seed % 128;
        if (seed % 2 == 0) {}
        byte[] retVal = this.nonce;
        int next = cycleBase + 5;
        cycleIndex = next % 128;
        // next is always 5 here, which selects 69; either case returns the same value.
        switch (next % 2 == 0 ? 54 : 69) {
            case 69:
                return retVal;
            default:
                return retVal;
        }
    }

    @Override
    public final byte[] getSize() {
        int seed = cycleBase + 69;
        cycleIndex = seed % 128;
        if (seed % 2 == 0) {}
        byte[] retVal = this.padBytes;
        int next = cycleBase + 111;
        cycleIndex = next % 128;
        if (next % 2 == 0) {}
        return retVal;
    }

    @Override
    public final byte[] getEndMarker() {
        int seed = cycleBase + 35;
        cycleIndex = seed % 128;
        byte[] retVal;
        switch (seed % 2 == 0 ? 50 : 0) {
            case 50:
                retVal = this.crc;
                break;
            default:
                retVal = this.crc;
                break;
        }
        return retVal;
    }

    @Override
    public final byte[] getPadBytes() {
        int seed = cycleBase + 59;
        cycleIndex = seed % 128;
        if (seed % 2 == 0) {}
        byte[] retVal = this.size;
        int next = cycleBase + 89;
        cycleIndex = next % 128;
        if (next % 2 == 0) {}
        return retVal;
    }

    // Called on a null reference, so it raises a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
