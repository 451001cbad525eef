package com.sylatix.crypto.keys;

import com.sylatix.payment.core.model.Mode;
import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.registry.Tlv;
import com.sylatix.codec2.DataBlock;
import com.sylatix.bytes.codec.EncodedValueProvider;
import com.sylatix.sdk.error.result.ResultHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Concatenates selected parts into a single ByteSequence.
 */
public final class FingerprintBuilder {

    private ByteSequence partOne;
    private ByteSequence partTwo;
    private ByteSequence partThree;
    private ByteSequence partFour;
    private DataBlock partFive;
    private EncodedValueProvider partSix;
    private Tlv partSeven;
    private ResultHolder partEight;
    private Mode mode;

    public FingerprintBuilder(ByteSequence partOne, ByteSequence partTwo, ByteSequence partThree, ByteSequence partFour,
                               DataBlock partFive, EncodedValueProvider partSix, Tlv partSeven, ResultHolder partEight,
                               Mode mode) {
        this.partOne = partOne;
        this.partTwo = partTwo;
        this.partThree = partThree;
        this.partFour = partFour;
        this.partFive = partFive;
        this.partSix = partSix;
        this.partSeven = partSeven;
        this.partEight = partEight;
        this.mode = mode;
    }

    public final ByteSequence buildFingerprint() {
        List<ByteSequence> parts = new ArrayList<>();

        // lower nibble of the first byte of part one
        parts.add(ByteSequence.ofByte((byte) (partOne.getByte(0) & 0x0F)));

        // bytes 0..4 of part three
        parts.add(partThree.slice(0, 4));

        // bytes 4..8 of part two
        parts.add(partTwo.slice(4, 8));

        parts.add(partFive.getKey());

        parts.add(partSix.getHandle());

        parts.add(partSeven.getValue());

        // status byte + alt status byte
        parts.add(ByteSequence.ofByte(partEight.getStatusByte()));
        parts.add(ByteSequence.ofByte(partEight.getAltStatusByte()));

        // first byte of part four, only in ALTERNATE mode
        if (mode == Mode.ALTERNATE) {
            parts.add(ByteSequence.ofByte(partFour.getByte(0)));
        }

        return ByteSequence.wrap(BitUtils.concat(parts).build().getBytes());
    }
}
