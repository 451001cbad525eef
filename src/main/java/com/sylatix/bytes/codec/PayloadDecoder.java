package com.sylatix.bytes.codec;

import com.sylatix.bytes.ByteSequence;

/**
 * Holder whose value is the first byte of its handle. The toggle fields are static, so every
 * instance and every call shares them.
 */
public class PayloadDecoder extends BaseHolder<Byte> {
    private static int toggleLow = 0;

    private static int toggleHigh = 1;

    private static int lengthBase = 84;

    private static byte[] byteTable;

    private static short[] shortTable;

    private static int tableOffset = -1949354145;

    private static int charBase = 578491182;

    /**
     * Returns a factory that creates new instances of this decoder.
     *
     * @return a {@link Factory} of byte holders
     */
    public static Factory<Byte> newProvider() {

        Factory<Byte> provider = new Factory<Byte>() {
            private static int baseStep = 0;

            private static int lastStep = 1;

            @Override
            public final BaseHolder<Byte> createHolder() {
                PayloadDecoder decoder = new PayloadDecoder();
                int step = baseStep + 73;
                lastStep = step % 128;
                if (step % 2 == 0) {
                    // never taken: baseStep is never written
                    ((Object) null).hashCode();
                }
                return decoder;
            }
        };
        toggleHigh = (toggleLow + 75) % 128;
        return provider;
    }

    /*
     * Instances are created through newProvider().
     */
    private PayloadDecoder() {
        super();
        // Calls the overriding setHandle below, so each new instance starts with a one-byte zero
        // handle and value 0.
        setHandle(null);
    }

    /**
     * Stores the handle and its first byte as value. A null handle, or one whose value is 0,
     * is replaced by a handle holding the single byte 0.
     *
     * @param handle the handle to store, may be null
     */
    @Override
    public final void setHandle(ByteSequence handle) {
        toggleLow = (toggleHigh + 85) % 128;
        // Checked first because the next check calls getValue on the handle.
        if (handle == null) {
            super.setHandle(ByteSequence.ofByte((byte) 0));
            super.setValue((byte) 0);
            return;
        }
        toggleLow = (toggleHigh + 15) % 128;
        // A handle reporting value 0 gets the same one-byte zero handle as a null one, not the
        // handle passed in.
        if (handle.getValue() != 0) {
            super.setHandle(handle);
            // Only byte 0 becomes the value. Any later bytes stay reachable only through the
            // handle.
            super.setValue(handle.getByte(0));
            toggleHigh = (toggleLow + 1) % 128;
            return;
        }
        super.setHandle(ByteSequence.ofByte((byte) 0));
        super.setValue((byte) 0);
    }

    /**
     * Builds a handle from an encoded constant.
     *
     * @return the new {@link ByteSequence} handle
     */
    @Override
    public final ByteSequence createHandle() {
        int step = toggleHigh + 113;
        toggleLow = step % 128;
        ByteSequence handle;
        if (step % 2 != 0) {
            // Both branches pass the same first character and table index. They differ only in xor
            // key, addend and length delta, so the branch taken decides the decoded text.
            handle = ByteSequence.fromHex(decodeString(-578491125, (byte) 1, (short) 1, 20, 1949354145).intern());
        } else {
            handle = ByteSequence.fromHex(decodeString(-578491125, (byte) 0, (short) 0, -85, 1949354145).intern());
        }
        toggleHigh = (toggleLow + 47) % 128;
        return handle;
    }

    /*
     * Each character is the previous one plus a table entry (read backwards), shifted by addend and xored with xorKey.
     * A length of -1 means the length itself is read from the table.
     */
    private static String decodeString(int firstChar, byte xorKey, short addend, int lengthDelta, int tableIndex) {
        StringBuilder result = new StringBuilder();
        // The length is lengthBase plus the delta. A delta of -85 gives -1, which makes the length
        // come from the table instead.
        int length = lengthBase + lengthDelta;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteTable == null) {
                length = (short) (shortTable[tableOffset + tableIndex] + lengthBase);
            } else {
                int step = toggleHigh + 57;
                toggleLow = step % 128;
                if (step % 2 != 0) {
                    length = (byte) (byteTable[tableOffset + tableIndex] << lengthBase);
                } else {
                    length = (byte) (byteTable[tableOffset + tableIndex] + lengthBase);
                }
            }
        }
        // A length of zero or less yields an empty string.
        if (length > 0) {
            toggleLow = (toggleHigh + 41) % 128;
            // Starts at the last entry for this string and walks backwards. The extra 1 skips the
            // entry that held the length when the length came from the table.
            int index = tableIndex + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
            // The int sum may wrap. The cast keeps only its low 16 bits.
            char current = (char) (charBase + firstChar);
            result.append(current);
            for (int count = 1; count < length; count++) {
                toggleHigh = (toggleLow + 49) % 128;
                if (byteTable == null) {
                    // Each character is built from the one before, so the entries must be read in
                    // this order.
                    current = (char) (((short) (shortTable[index--] + addend) ^ xorKey) + current);
                } else {
                    current = (char) (((byte) (byteTable[index--] + addend) ^ xorKey) + current);
                    toggleLow = (toggleHigh + 73) % 128;
                }
                result.append(current);
            }
        }
        return result.toString();
    }

    static {
        PayloadDecoder.byteTable = new byte[]{-80, 2, -19, 13};
    }

}
