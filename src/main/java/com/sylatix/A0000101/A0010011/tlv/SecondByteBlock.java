package com.sylatix.A0000101.A0010011.tlv;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.EncodedBlock;

public final class SecondByteBlock extends EncodedBlock {
    private static int cursorA = 0;
    private static int cursorB = 1;

    static {
        ByteSequence.ofByte((byte) -125);
        int n = cursorB + 47;
        cursorA = n % 128;
    }

    public SecondByteBlock(final byte[] array) {
        super(array);
    }

    @Override
    public final void initialize() {
        int n = cursorA + 95;
        cursorB = n % 128;
    }
}
