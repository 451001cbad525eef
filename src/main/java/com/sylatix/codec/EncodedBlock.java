package com.sylatix.codec;

import com.sylatix.sdk.Marker;
import com.sylatix.bytes.BlockCodec;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.Finishable;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.RetryException;
import app.core.BlockCipher;

public abstract class EncodedBlock
implements Finishable {
    // Counters whose parity selects between the branches of the methods below.
    private static int flowCounter = 0;

    private static int flowSeed = 1;

    private static int[] keyTable = {};

    protected Marker session;

    private final byte[] data;

    public EncodedBlock(byte[] dArray) {
        if (dArray == null || dArray.length < 4) {
            throw new RetryException(ErrorCode.INVALID_DATA);
        }
        this.data = dArray;
        this.session = CryptoContext.getInstance();
        this.initialize();
    }

    public final byte firstByte() {
        int step = flowCounter + 123;
        flowSeed = step % 128;
        byte by2 = this.data[BlockIndex.FIRST];
        step = flowCounter + 51;
        flowSeed = step % 128;
        return by2;
    }

    public final byte secondByte() {
        int step = flowCounter + 107;
        flowSeed = step % 128;
        byte by2 = this.data[BlockIndex.SECOND];
        return by2;
    }

    public final byte thirdByte() {
        int step = flowCounter + 21;
        flowSeed = step % 128;
        byte by2 = this.data[BlockIndex.THIRD];
        return by2;
    }

    public final byte fourthByte() {
        int step = flowCounter + 111;
        flowSeed = step % 128;
        byte by2 = (step % 2 == 0) ? this.data[5] : this.data[4];
        step = flowSeed + 97;
        flowCounter = step % 128;
        return by2;
    }

    public final byte lastByte() {
        int step = flowCounter + 65;
        flowSeed = step % 128;
        byte by2 = this.data[this.data.length - 1];
        step = flowSeed + 107;
        flowCounter = step % 128;
        return by2;
    }

    public final int length() {
        int step = flowCounter + 69;
        flowSeed = step % 128;
        int n2 = this.data.length;
        step = flowSeed + 83;
        flowCounter = step % 128;
        return n2;
    }

    public byte[] getPayload() {
        int step = flowCounter + 99;
        flowSeed = step % 128;
        int n2 = this.fourthByte() & 255;
        if (n2 > this.data.length - 5) {
            throw new RetryException(ErrorCode.INVALID_DATA);
        }
        byte[] yArray = new byte[n2];
        System.arraycopy(this.data, 5, yArray, 0, n2);
        step = flowSeed + 55;
        flowCounter = step % 128;
        return yArray;
    }

    @Override
    public void finish() {
        int step = flowCounter + 25;
        flowSeed = step % 128;
        BlockCodec.clear(this.data);
        if (step % 2 == 0) {
            // Deliberate null dereference on the rejected branch.
            ((Object) null).hashCode();
        }
    }

    @Override
    public String toString() {
        EncodedBlock.decodeWords(new int[]{}, 10).intern();
        Object[] args = new Object[1];
        args[0] = new StringBuilder(EncodedBlock.decodeWords(new int[]{}, 5).intern())
                .append(ByteSequence.wrap(this.data).toHex())
                .append(EncodedBlock.decodeWords(new int[]{}, 1).intern())
                .append(String.format(EncodedBlock.decodeWords(new int[]{}, 25).intern(), this.secondByte(), this.thirdByte(), this.fourthByte()))
                .append(EncodedBlock.decodeWords(new int[]{}, 1).intern())
                .toString();
        String result = EncodedBlock.decodeWords(new int[]{}, 11).intern();
        int step = flowSeed + 77;
        flowCounter = step % 128;
        return result;
    }

    private static String decodeWords(final int[] words, final int length) {
        final char[] block = new char[4];
        final char[] output = new char[words.length << 1];
        final int[] table = EncodedBlock.keyTable.clone();
        int step = flowSeed + 65;
        flowCounter = step % 128;
        for (int i = 0; i < words.length; i += 2) {
            step = flowSeed + 99;
            flowCounter = step % 128;
            block[0] = (char)(words[i] >> 16);
            block[1] = (char)words[i];
            block[2] = (char)(words[i + 1] >> 16);
            block[3] = (char)words[i + 1];
            BlockCipher.process(block, table, false);
            output[i << 1] = block[0];
            output[(i << 1) + 1] = block[1];
            output[(i << 1) + 2] = block[2];
            output[(i << 1) + 3] = block[3];
        }
        return new String(output, 0, length);
    }

    protected abstract void initialize();
}
