package com.sylatix.A0000101.A0010011.tlv;

import com.sylatix.bytes.BlockCodec;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.EncodedBlock;

public class KeyedByteBlock extends EncodedBlock {
    private static int cursorA = 0;
    private static int cursorB = 1;
    private ByteSequence key;

    public KeyedByteBlock(final byte[] array) {
        super(array);
    }

    @Override
    public void initialize() {
        int n = cursorB + 43;
        cursorA = n % 128;
        this.key = ByteSequence.wrap(this.getPayload());
    }

    public ByteSequence getKey() {
        int n = cursorB + 23;
        cursorA = n % 128;
        final ByteSequence key = this.key;
        int n2 = cursorA + 49;
        cursorB = n2 % 128;
        return key;
    }

    @Override
    public void finish() {
        int n = cursorB + 107;
        cursorA = n % 128;
        super.finish();
        BlockCodec.wipe(this.key);
        int n2 = cursorB + 125;
        cursorA = n2 % 128;
    }
}
