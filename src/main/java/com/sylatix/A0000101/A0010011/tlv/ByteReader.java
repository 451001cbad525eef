package com.sylatix.A0000101.A0010011.tlv;

import com.sylatix.codec.EncodedBlock;

public class ByteReader extends EncodedBlock {
    private static int cursorA = 0;
    private static int cursorB = 1;

    public ByteReader(final byte[] array) {
        super(array);
    }

    @Override
    public void initialize() {
        int n = cursorB + 81;
        cursorA = n % 128;
    }

    public final byte readByte() {
        int n = cursorB + 121;
        cursorA = n % 128;
        return this.secondByte();
    }

    public final byte readShiftedByte() {
        int n = cursorA + 49;
        cursorB = n % 128;
        final byte b = (byte) (this.thirdByte() >>> 3);
        int n2 = cursorA + 105;
        cursorB = n2 % 128;
        return b;
    }
}
