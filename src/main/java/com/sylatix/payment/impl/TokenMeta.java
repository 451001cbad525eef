/*
 * Captures a Segment's flag, tag and data at construction and returns them unchanged from final
 * getters; the data array reference is stored without cloning. Each getter also rewrites this
 * class's own static counters, whose values never change what is returned.
 */
package com.sylatix.payment.impl;

import com.sylatix.api.model.Segment;
import java.io.Serializable;

/**
 * Serializable copy of a {@link Segment}.
 */
public class TokenMeta implements Segment, Serializable {
    // Counters that drive the branch conditions in the accessors below.
    private static int cycleBase = 0;
    /**
     * Kept in 0..127 by the modulo updates and shared by all TokenMeta instances.
     */
    private static int cycleIndex = 1;
    private byte flag;
    private byte tag;
    private byte[] data;

    public TokenMeta(Segment orig) {
        this.flag = orig.getFlag();
        this.tag = orig.getTag();
        this.data = orig.getData();
    }

    @Override
    public final byte getFlag() {
        int seed = cycleBase + 67;
        cycleIndex = seed % 128;
        if (seed % 2 == 0) {}
        byte retVal = this.flag;
        int next = cycleBase + 75;
        cycleIndex = next % 128;
        if (next % 2 == 0) {}
        return retVal;
    }

    @Override
    public final byte getTag() {
        // cycleBase is set from the cycleIndex just written: starting at cycleBase 0, cycleIndex
        // becomes 17 and cycleBase 18.
        int seed = cycleBase + 17;
        cycleIndex = seed % 128;
        byte by;
        switch (seed % 2 == 0 ? 4 : 60) {
            case 60:
                by = this.tag;
                break;
            default:
                by = this.tag;
                break;
        }
        int next = cycleIndex + 1;
        cycleBase = next % 128;
        if (next % 2 != 0) {}
        return by;
    }

    @Override
    public final byte[] getData() {
        int seed = cycleBase + 109;
        cycleIndex = seed % 128;
        byte[] retVal;
        // Both cases return data, so only the cycleIndex update lasts.
        switch (seed % 2 == 0 ? 1 : 0) {
            case 1:
                retVal = this.data;
                break;
            default:
                retVal = this.data;
                break;
        }
        return retVal;
    }
}
