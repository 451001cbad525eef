package com.sylatix.A0000101.A0010011.tlv;

import com.sylatix.codec.EncodedBlock;

public final class ThirdByteBlock extends EncodedBlock {
    private static int cursorA = 0;
    private static int cursorB = 1;

    public ThirdByteBlock(final byte[] array) {
        super(array);
    }

    @Override
    public final void initialize() {
        int n = cursorA + 49;
        cursorB = n % 128;
    }
}
