/*
 * Holds a Long value backed by a ByteSequence handle and keeps the two in step through BaseHolder.
 * The private constructor allocates a four-byte handle and stores the long read from its bytes,
 * and setHandle does the same for any handle set later. The factory creates instances through the
 * package-private constructor. createHandle builds a handle from hex text that decodeString
 * rebuilds at run time. The public methods and decodeString also advance the shared static
 * counters flowIndex and flowSeed, whose parity picks between branches.
 */
package com.sylatix.bytes.codec;

import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.errors.CryptoException;

public class TokenValue extends BaseHolder<Long> {
    /**
     * Read by decodeString only when byteData is null.
     */
    private static short[] shortData;
    // Counters whose parity selects the branch taken in each method
    private static int flowIndex = 0;
    private static int flowSeed = 1;
    /**
     * decodeString adds this to its dataIndex argument, so createHandle's argument of minus this
     * value points at table entry 0.
     */
    private static int dataOffset = 571534833;
    private static int charBase = -1337883417;
    /**
     * decodeString's length starts as this plus its lengthShift argument, for example 33 plus -29
     * gives 4.
     */
    private static int lengthBase = 33;
    private static byte[] byteData = {-106, 109, -112, 0};

    /**
     * The byte parameter only separates this from the private no-argument constructor, so the
     * factory can create instances.
     */
    TokenValue(byte unused) {
        this();
    }

    @Override
    public final ByteSequence createHandle() {
        int step = flowIndex + 79;
        flowSeed = step % 128;
        ByteSequence handle;
        // Step parity selects one of two argument sets for decodeString, which differ in key and
        // length shift.
        switch (step % 2 == 0 ? 25 : 10) {
            case 10:
                handle = ByteSequence.fromHex(decodeString((byte) -99, -29, (short) 0, 1337883474,
                        -571534833).intern());
                break;
            default:
                handle = ByteSequence.fromHex(decodeString((byte) 52, 21, (short) 0, 1337883474,
                        -571534833).intern());
                break;
        }
        // Both cases return the same handle, so this step only advances the counters.
        int nextStep = flowSeed + 33;
        flowIndex = nextStep % 128;
        switch (nextStep % 2 != 0 ? 1 : 0) {
            case 0:
                return handle;
            default:
                return handle;
        }
    }

    private TokenValue() {
        try {
            if (false) {
                throw (CryptoException) null;
            }
            // Deriving the value from the new handle's bytes makes holder and value agree from
            // construction.
            ByteSequence handle = ByteSequence.allocate(4);
            super.setHandle(handle);
            super.setValue(BitUtils.bytesToLong(handle.toBytes()));
        } catch (CryptoException e) {
            // allocation failure leaves the holder without a handle
        }
    }

    public static Factory<Long> factory() {
        Factory<Long> factory = new Factory<Long>() {
            // These counters are separate from the outer ones, so creating holders leaves the
            // sequence used by the other methods untouched.
            private static int innerIndex = 0;
            private static int innerSeed = 1;

            @Override
            public final BaseHolder<Long> createHolder() {
                TokenValue value = new TokenValue((byte) 0);
                int step = innerSeed + 103;
                innerIndex = step % 128;
                switch (step % 2 != 0 ? 99 : 93) {
                    case 99:
                        return value;
                    default:
                        return value;
                }
            }
        };
        int step = flowSeed + 57;
        flowIndex = step % 128;
        switch (step % 2 != 0 ? 97 : 44) {
            case 44:
                return factory;
            default:
                return factory;
        }
    }

    @Override
    public final void setHandle(ByteSequence handle) {
        int step = flowSeed + 27;
        flowIndex = step % 128;
        switch (step % 2 != 0 ? 79 : 88) {
            case 88:
                // The handle is stored before the value is recomputed from its bytes, which keeps
                // the long matching the current handle.
                super.setHandle(handle);
                super.setValue(BitUtils.bytesToLong(handle.toBytes()));
                break;
            default:
                super.setHandle(handle);
                super.setValue(BitUtils.bytesToLong(handle.toBytes()));
                try {
                    ((TokenValue) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int nextStep = flowIndex + 117;
        flowSeed = nextStep % 128;
        if (nextStep % 2 == 0) {}
    }

    // Rebuilds a string from the encoded byte (or short) table, each char derived from the previous one
    private static String decodeString(byte xorKey, int lengthShift, short addend, int firstCharShift, int dataIndex) {
        StringBuilder builder = new StringBuilder();
        int length;
        int lengthFromTable;
        // A sum of exactly -1 switches to reading the length from the table instead.
        if ((length = lengthBase + lengthShift) == -1) {
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
            int step = flowSeed + 1;
            flowIndex = step % 128;
            if (step % 2 != 0) {}
        }
        // For a table length, the entry at dataOffset plus dataIndex is offset by lengthBase, or
        // on even steps the entry at the difference is divided by it.
        switch (lengthFromTable != 0 ? 79 : 25) {
            case 79:
                if (byteData != null) {
                    int step = flowIndex + 121;
                    flowSeed = step % 128;
                    if (step % 2 == 0) {
                        length = (byte) (byteData[dataIndex - dataOffset] / lengthBase);
                        break;
                    }
                    length = (byte) (byteData[dataOffset + dataIndex] + lengthBase);
                    break;
                }
                length = (short) (shortData[dataOffset + dataIndex] + lengthBase);
                break;
            default:
                break;
        }
        // A zero or negative length yields an empty string.
        if (length > 0) {
            // Entries are read backwards, one per character after the first, so with a length of 4
            // and an index sum of 0 the reads are entries 2, 1 and 0.
            int start = dataIndex + length - 2 + dataOffset;
            int adjustment;
            switch (lengthFromTable != 0 ? 0 : 1) {
                case 0:
                    {
                        int step = flowIndex + 25;
                        flowSeed = step % 128;
                        adjustment = step % 2 == 0 ? 0 : 1;
                        break;
                    }
                default:
                    adjustment = 0;
                    break;
            }
            int position = start + adjustment;
            // The first character comes from charBase plus firstCharShift, not from the table.
            char current = (char) (charBase + firstCharShift);
            builder.append(current);
            int count = 1;
            while (true) {
                switch (count < length ? 1 : 0) {
                    case 1:
                        {
                            if (byteData != null) {
                                // Each entry plus addend is narrowed to a byte, XORed with the key
                                // and added to the previous character, so one wrong entry shifts
                                // every later character.
                                current = (char) (((byte) (byteData[position--] + addend) ^ xorKey) + current);
                            } else {
                                current = (char) (((short) (shortData[position--] + addend) ^ xorKey) + current);
                            }
                            builder.append(current);
                            count++;
                            continue;
                        }
                    default:
                        break;
                }
                break;
            }
        }
        return builder.toString();
    }

    /**
     * Returns BaseHolder's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
