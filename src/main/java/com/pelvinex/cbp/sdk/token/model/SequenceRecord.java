/*
 * Holds a timestamp and a sequence number behind plain accessors; toString prefixes the sequence
 * with text that decodeString rebuilds from the static byte table, so the text itself is not
 * stored as a literal.
 */
package com.pelvinex.cbp.sdk.token.model;

public class SequenceRecord {
	private static final byte[] encodedBytes = { 4, 30, -56, -104, -13, -11, -13, -25, -11, 20, -38, -7, -5, -20, 34, -46, -29, 20, -21, -28, -7, -6, -16, -4, 12, -32, -24, 4, -13, -20, -17, 47, 15 };
	private static int decodeSeed = 124;
    private long timestamp;
    private int sequence;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(final int sequence) {
        this.sequence = sequence;
    }

    @Override
    public String toString() {
        // intern() returns the pooled instance of the decoded text, which is then concatenated
        // with the int sequence.
        return decodeString(0, 0, 0).intern() + this.sequence;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

	/**
	 * Decodes a string stored in encodedBytes.
	 */
	private static String decodeString(int i, int j, int k) {
		byte[] b = encodedBytes;
		// With arguments (0, 0, 0) this starts at value 97, builds 30 output bytes and begins
		// reading at index 4.
		int value = k * 3 + 97;
		int length = 30 - j * 3;
		int outIndex = -1;
		int readIndex = i * 4 + 4;
		byte[] out = new byte[length];
		int last = length - 1;
		decode: {
			int step;
			if (b == null) {
				value = readIndex;
				step = last;
			} else {
				outIndex++;
				out[outIndex] = (byte) value;
				if (outIndex == last) {
					break decode;
				}
				step = b[readIndex];
			}
			while (true) {
				readIndex++;
				// Each output byte is the previous value minus the byte just read minus 11, so the
				// bytes chain: the k-th output depends on every byte read before it.
				value = value + -step - 11;
				outIndex++;
				out[outIndex] = (byte) value;
				if (outIndex == last) {
					break;
				}
				// The read stops one step short of the last write, so with 30 bytes it reads
				// indices 4 through 32, exactly the end of the 33-byte table.
				step = b[readIndex];
			}
		}
		// This String constructor makes each char from a byte's low 8 bits and a high byte of 0,
		// giving one char in 0..255 per byte.
		return new String(out, 0);
	}
}
