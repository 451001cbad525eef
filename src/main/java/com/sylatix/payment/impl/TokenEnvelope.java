/*
 * Takes a snapshot of another Envelope at construction and serves the values back through final
 * accessors. Byte arrays are kept as the references the source returned. The header and footer are
 * wrapped in HeaderImpl and TokenPayload, and each segment is wrapped in a TokenMeta. Every
 * accessor also updates two static counters that all instances share, so state carries from one
 * call to the next. In seven accessors the parity of a counter decides whether the field is
 * returned or the call ends in a NullPointerException from superHashCode on a null reference.
 */
package com.sylatix.payment.impl;

import com.sylatix.api.model.Envelope;
import com.sylatix.api.model.Footer;
import com.sylatix.api.model.Header;
import com.sylatix.api.model.Segment;
import java.io.Serializable;

/**
 * Serializable copy of an {@link Envelope}; the header, footer and segments
 * are copied into their serializable counterparts.
 */
public class TokenEnvelope implements Envelope, Serializable {
    // Counters that drive the branch conditions in the accessors below.
    private static int cycleBase = 0;
    /**
     * Both counters stay in 0..127 because every update stores a non-negative sum modulo 128.
     * Being static, they are shared by every instance and are not part of the serialized form.
     */
    private static int cycleIndex = 1;
    /**
     * The byte-array fields hold the references returned by the source envelope's getters; the
     * constructor does not clone them.
     */
    private byte[] padding;
    private byte[] keyMaterial;
    private byte[] payloadBytes;
    private byte[] checksum;
    private byte[] headerBytes;
    private byte[] cipherText;
    private byte[] iv;
    private byte[] nonce;
    /**
     * Always a HeaderImpl built from the source header, whereas footer stays null when the source
     * has none.
     */
    private Header header;
    private byte[] macTag;
    private byte[] aad;
    private Footer footer;
    /**
     * Holds TokenMeta elements, so each segment is a serializable copy rather than the source
     * object.
     */
    private Segment[] segments;

    public TokenEnvelope(Envelope orig) {
        this.padding = orig.getPadding();
        this.keyMaterial = orig.getKeyMaterial();
        this.payloadBytes = orig.getPayloadBytes();
        this.checksum = orig.getChecksum();
        this.headerBytes = orig.getHeaderBytes();
        this.cipherText = orig.getCipherText();
        this.iv = orig.getIv();
        this.nonce = orig.getNonce();
        // Unlike the footer, the header is wrapped without a null check.
        this.header = new HeaderImpl(orig.getHeader());
        this.macTag = orig.getMacTag();
        this.aad = orig.getAad();
        // A missing footer leaves the field null, and getFooter then returns null.
        if (orig.getFooter() != null) {
            this.footer = new TokenPayload(orig.getFooter());
        }
        // copy reads original.length, so a null segment array from the source makes construction
        // fail with a NullPointerException. An empty array gives an empty TokenMeta array.
        this.segments = TokenEnvelope.copy(orig.getSegments());
    }

    /**
     * Wraps each segment in a new TokenMeta, index for index, in a new array of the same length.
     * The counter updates never change which elements are copied.
     */
    private static TokenMeta[] copy(Segment[] original) {
        int seed = cycleIndex + 35;
        cycleBase = seed % 128;
        // The empty body gives the parity test no effect; only the assignment to cycleBase above
        // changes state.
        if (seed % 2 != 0) {}
        TokenMeta[] copy = new TokenMeta[original.length];
        int i = 0;
        while (i < original.length) {
            copy[i] = new TokenMeta(original[i]);
            i++;
            // From the initial counters (cycleBase 0, cycleIndex 1), seed is 36 and cycleBase
            // becomes 36. Each loop step then sets cycleIndex to 51, since cycleBase does not
            // change inside the loop.
            int next = cycleBase + 15;
            cycleIndex = next % 128;
            // Both outcomes reach default, whose continue starts the next iteration after i has
            // already been incremented.
            switch (next % 2 == 0 ? 1 : 0) {
                default:
                    continue;
            }
        }
        return copy;
    }

    @Override
    public final byte[] getPadding() {
        // Both writes go to cycleBase, so only the second, (cycleIndex + 13) % 128, survives the
        // call. Either switch case returns the same field.
        int seed = cycleIndex + 99;
        cycleBase = seed % 128;
        if (seed % 2 != 0) {}
        byte[] retVal = this.padding;
        int next = cycleIndex + 13;
        cycleBase = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                return retVal;
            default:
                return retVal;
        }
    }

    @Override
    public final byte[] getKeyMaterial() {
        // cycleIndex is written twice from the unchanged cycleBase and ends as (cycleBase + 23) %
        // 128, e.g. 23 when cycleBase is 0.
        int seed = cycleBase + 115;
        cycleIndex = seed % 128;
        if (seed % 2 == 0) {}
        byte[] retVal = this.keyMaterial;
        int next = cycleBase + 23;
        cycleIndex = next % 128;
        if (next % 2 == 0) {}
        return retVal;
    }

    @Override
    public final byte[] getPayloadBytes() {
        // When cycleBase is odd, seed is even and case 0 calls superHashCode on a null reference,
        // so the NullPointerException is rethrown to the caller. When cycleBase is even (0 gives
        // 123), the default branch returns payloadBytes.
        int seed = cycleBase + 123;
        cycleIndex = seed % 128;
        byte[] retVal;
        switch (seed % 2 == 0 ? 0 : 1) {
            case 0:
                retVal = this.payloadBytes;
                try {
                    ((TokenEnvelope) null).superHashCode();
                    break;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                retVal = this.payloadBytes;
                break;
        }
        return retVal;
    }

    @Override
    public final byte[] getChecksum() {
        // Same rule with 43: an odd cycleBase leads into case 0 and a NullPointerException, while
        // an even one (0 gives 43) returns checksum.
        int seed = cycleBase + 43;
        cycleIndex = seed % 128;
        byte[] retVal;
        switch (seed % 2 == 0 ? 0 : 1) {
            case 0:
                retVal = this.checksum;
                try {
                    ((TokenEnvelope) null).superHashCode();
                    break;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                retVal = this.checksum;
                break;
        }
        return retVal;
    }

    @Override
    public final byte[] getHeaderBytes() {
        // Both cases return headerBytes, so only the cycleBase update lasts.
        int seed = cycleIndex + 7;
        cycleBase = seed % 128;
        byte[] retVal;
        switch (seed % 2 != 0 ? 1 : 0) {
            case 0:
                retVal = this.headerBytes;
                break;
            default:
                retVal = this.headerBytes;
                break;
        }
        return retVal;
    }

    @Override
    public final byte[] getCipherText() {
        // Here the test reads cycleIndex. An even cycleIndex makes seed odd and selects 18, which
        // falls to default and the null call. With the initial cycleIndex of 1, seed is 98, case
        // 23 runs and cipherText is returned.
        int seed = cycleIndex + 97;
        cycleBase = seed % 128;
        byte[] retVal;
        switch (seed % 2 != 0 ? 18 : 23) {
            case 23:
                retVal = this.cipherText;
                break;
            default:
                retVal = this.cipherText;
                try {
                    ((TokenEnvelope) null).superHashCode();
                    break;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
        return retVal;
    }

    @Override
    public final byte[] getIv() {
        // An even cycleIndex gives an odd seed and case 78, which ends in the
        // NullPointerException. An odd one, such as the initial 1, gives 14 and returns iv.
        int seed = cycleIndex + 13;
        cycleBase = seed % 128;
        byte[] retVal;
        switch (seed % 2 != 0 ? 78 : 92) {
            case 78:
                retVal = this.iv;
                try {
                    ((TokenEnvelope) null).superHashCode();
                    break;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                retVal = this.iv;
                break;
        }
        return retVal;
    }

    @Override
    public final byte[] getNonce() {
        // An odd cycleBase makes seed even and leads into case 57 and the NullPointerException.
        // cycleBase + 79 has the same parity as cycleBase + 83, and both cases of the second
        // switch return the value.
        int seed = cycleBase + 83;
        cycleIndex = seed % 128;
        byte[] retVal;
        switch (seed % 2 == 0 ? 57 : 97) {
            case 57:
                retVal = this.nonce;
                try {
                    ((TokenEnvelope) null).superHashCode();
                    break;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                retVal = this.nonce;
                break;
        }
        int next = cycleBase + 79;
        cycleIndex = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 1:
                return retVal;
            default:
                return retVal;
        }
    }

    @Override
    public final Header getHeader() {
        // The second update reads the cycleIndex just written: with cycleBase 0, cycleIndex
        // becomes 117 and cycleBase becomes 220 % 128 = 92.
        int seed = cycleBase + 117;
        cycleIndex = seed % 128;
        if (seed % 2 == 0) {}
        Header retVal = this.header;
        int next = cycleIndex + 103;
        cycleBase = next % 128;
        if (next % 2 != 0) {}
        return retVal;
    }

    @Override
    public final byte[] getMacTag() {
        // cycleBase is overwritten by the second update and ends as (cycleIndex + 85) % 128;
        // cycleIndex is left unchanged.
        int seed = cycleIndex + 121;
        cycleBase = seed % 128;
        if (seed % 2 != 0) {}
        byte[] retVal = this.macTag;
        int next = cycleIndex + 85;
        cycleBase = next % 128;
        switch (next % 2 != 0 ? 5 : 67) {
            case 5:
                return retVal;
            default:
                return retVal;
        }
    }

    @Override
    public final byte[] getAad() {
        // Both cases return aad, so only the cycleBase update lasts.
        int seed = cycleIndex + 15;
        cycleBase = seed % 128;
        byte[] retVal;
        switch (seed % 2 != 0 ? 31 : 52) {
            case 31:
                retVal = this.aad;
                break;
            default:
                retVal = this.aad;
                break;
        }
        return retVal;
    }

    @Override
    public final Footer getFooter() {
        // cycleBase is not written here, and 97 and 71 are both odd. An odd cycleBase selects case
        // 31 and the NullPointerException. An even one passes both switches to their default
        // branches, so case 50 is reached only after the first switch has already thrown. The
        // result is null when the source had no footer.
        int seed = cycleBase + 97;
        cycleIndex = seed % 128;
        Footer retVal;
        switch (seed % 2 == 0 ? 31 : 99) {
            case 31:
                retVal = this.footer;
                try {
                    ((TokenEnvelope) null).superHashCode();
                    break;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                retVal = this.footer;
                break;
        }
        int next = cycleBase + 71;
        cycleIndex = next % 128;
        switch (next % 2 == 0 ? 50 : 36) {
            case 50:
                try {
                    ((TokenEnvelope) null).superHashCode();
                    return retVal;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            default:
                return retVal;
        }
    }

    @Override
    public final Segment[] getSegments() {
        // cycleBase is not written in this method, so the outcome depends on it alone. An odd
        // value makes next even and leads to default and the NullPointerException. An even value
        // (0 gives 59) returns segments through case 0.
        int seed = cycleBase + 103;
        cycleIndex = seed % 128;
        if (seed % 2 == 0) {}
        Segment[] retVal = this.segments;
        int next = cycleBase + 59;
        cycleIndex = next % 128;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                return retVal;
            default:
                try {
                    ((TokenEnvelope) null).superHashCode();
                    return retVal;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
    }

    // Called on a null reference, so it raises a NullPointerException.
    private int superHashCode() {
        // super is Object here, so this is the identity hash. The calls above use a null receiver
        // and fail before this body runs.
        return super.hashCode();
    }
}
