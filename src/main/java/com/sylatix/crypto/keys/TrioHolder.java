package com.sylatix.crypto.keys;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec2.DataBlock;

/**
 * Holds a data block together with two byte sequences.
 */
public final class TrioHolder {

    private final DataBlock first;
    private final ByteSequence second;
    private final ByteSequence third;

    public TrioHolder(DataBlock first, ByteSequence second, ByteSequence third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final ByteSequence getSecond() { return second; }
    public final DataBlock getFirst() { return first; }
    public final ByteSequence getThird() { return third; }
}
