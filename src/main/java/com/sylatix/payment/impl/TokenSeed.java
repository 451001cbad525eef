/*
 * Copies a Token's signature and key id at construction and returns them from final getters,
 * storing the array references as received. The getters also update the class's shared static
 * counters, and every branch returns the stored field.
 */
package com.sylatix.payment.impl;

import com.sylatix.api.model.Token;
import java.io.Serializable;

/**
 * Serializable copy of a {@link Token}.
 */
public class TokenSeed implements Token, Serializable {
    // Counters that drive the branch conditions in the accessors below.
    private static int cycleBase = 0;
    private static int cycleIndex = 1;
    private byte[] signature;
    private byte[] keyId;

    public TokenSeed(Token orig) {
        this.signature = orig.getSignature();
        this.keyId = orig.getKeyId();
    }

    @Override
    public final byte[] getSignature() {
        // Both cases and the later parity test return signature unchanged; only cycleIndex is
        // updated.
        int seed = cycleBase + 49;
        cycleIndex = seed % 128;
        byte[] retVal;
        switch (seed % 2 == 0 ? 96 : 52) {
            case 96:
                retVal = this.signature;
                break;
            default:
                retVal = this.signature;
                break;
        }
        int next = cycleBase + 121;
        cycleIndex = next % 128;
        if (next % 2 == 0) {}
        return retVal;
    }

    @Override
    public final byte[] getKeyId() {
        // cycleIndex is rewritten from the cycleBase computed here: from cycleIndex 1, cycleBase
        // becomes 102 and cycleIndex 165 % 128 = 37.
        int seed = cycleIndex + 101;
        cycleBase = seed % 128;
        if (seed % 2 != 0) {}
        byte[] retVal = this.keyId;
        int next = cycleBase + 63;
        cycleIndex = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 1:
                return retVal;
            default:
                return retVal;
        }
    }
}
