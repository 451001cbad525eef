package com.sylatix.bytes.codec;

import app.core.CharIndex;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.bytes.ByteSequence;

/**
 * Codec for java.lang.Byte
 */
public class ByteCodec extends BaseHolder<Byte> {


    /**
     * Lookup data for {@link #decodeMethodName(short, short, short)}
     */
    private static final byte[] dataBytes = {9, 109, -55, -78, 20, -8, -18, -18, 8, 8, 6, -19};

    /**
     * Character Table
     */
    private static final char[] charTable = {'9', 'C', ':', ';'};

    /**
     * Character Key
     */
    private static final char charKey = 2;

    /**
     * Offset subtracted from each unscrambled character
     */
    private static final int xorKey = 112;

    /**
     * Not read by this class
     */
    private static final int keyLength = 136;


    private ByteCodec() {
        super();
        try {
            this.setHandle(ByteSequence.allocate(1));
        } catch (RuntimeException e) {
            // the holder is left without an initial handle
        }
    }


    /**
     * Public Constructor
     */
    public ByteCodec(final Byte value) {
        this();
        try {
            if (value != null) {
                super.setValue(value);
                byte byteValue;
                try {
                    byteValue = (Byte) Number.class
                            .getMethod(decodeMethodName((short) 0, (short) -1, (short) 0), (Class<?>[]) null)
                            .invoke(value, (Object[]) null);
                } catch (Throwable e) {
                    // report the exception thrown by the invoked method itself
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
                super.setHandle(ByteSequence.ofByte(byteValue));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * Creates a factory object.
     *
     * @return factory
     */
    public static Factory<Byte> newFactory() {
        return new Factory<Byte>() {

            @Override
            public final BaseHolder<Byte> createHolder() {
                return new ByteCodec();
            }

        };
    }


    @Override
    public final ByteSequence createHandle() {
        return ((ByteSequence.fromHex(decodeString2(2, unscramble(1, false, 2, new char[]{'\u0000', '\u0001'}, 112).intern(), (byte) 68).intern())));
    }


    @Override
    public final void setHandle(final ByteSequence handle) {
        super.setHandle(handle);
        if (handle == null) {
            super.setValue(null);
            return;
        }
        super.setValue(handle.getValue() != 0 ? handle.getByte(0) : null);
    }

    /**
     * Decodes a String from the character table and the provided offset.
     *
     * @param keyIndex    The number of characters to decode.
     * @param rawValue    An obfuscated String.
     * @param keyForIndex The offset subtracted from characters that are not decoded through the table.
     * @return A decoded String.
     */
    private static String decodeString2(int keyIndex, String rawValue, byte keyForIndex) {
        Object valueToEncode = rawValue;
        valueToEncode = rawValue != null ? rawValue.toCharArray() : valueToEncode;
        char[] charValueArray = (char[]) valueToEncode;
        char[] decodeTable = charTable;
        char keyCharacter = charKey;
        char[] newCharArray = new char[keyIndex];
        if ((keyIndex % 2) != 0) {
            keyIndex--;
            newCharArray[keyIndex] = (char) (charValueArray[keyIndex] - keyForIndex);
        }
        if (keyIndex > 1) {
            for (int i = 0; i < keyIndex; i += 2) {
                char sequence1 = charValueArray[i];
                char sequence2 = charValueArray[i + 1];
                if (sequence1 == sequence2) {
                    newCharArray[i] = (char) (sequence1 - keyForIndex);
                    newCharArray[i + 1] = (char) (sequence2 - keyForIndex);
                    continue;
                }
                int sequence1Row = CharIndex.rowOf(sequence1, keyCharacter);
                int sequence1RowCoord = CharIndex.colOf(sequence1, keyCharacter);
                int sequence2Row = CharIndex.rowOf(sequence2, keyCharacter);
                int sequence2RowCoord = CharIndex.colOf(sequence2, keyCharacter);
                if (sequence1RowCoord == sequence2RowCoord) {
                    sequence1Row = CharIndex.inverse(sequence1Row, keyCharacter);
                    sequence2Row = CharIndex.inverse(sequence2Row, keyCharacter);
                    int index1 = CharIndex.combine(sequence1Row, sequence1RowCoord, keyCharacter);
                    int index2 = CharIndex.combine(sequence2Row, sequence2RowCoord, keyCharacter);
                    newCharArray[i] = decodeTable[index1];
                    newCharArray[i + 1] = decodeTable[index2];
                } else if (sequence1Row == sequence2Row) {
                    sequence1RowCoord = CharIndex.inverse(sequence1RowCoord, keyCharacter);
                    sequence2RowCoord = CharIndex.inverse(sequence2RowCoord, keyCharacter);
                    int index1 = CharIndex.combine(sequence1Row, sequence1RowCoord, keyCharacter);
                    int index2 = CharIndex.combine(sequence2Row, sequence2RowCoord, keyCharacter);
                    newCharArray[i] = decodeTable[index1];
                    newCharArray[i + 1] = decodeTable[index2];
                } else {
                    int index1 = CharIndex.combine(sequence1Row, sequence2RowCoord, keyCharacter);
                    int index2 = CharIndex.combine(sequence2Row, sequence1RowCoord, keyCharacter);
                    newCharArray[i] = decodeTable[index1];
                    newCharArray[i + 1] = decodeTable[index2];
                }
            }
        }
        return new String(newCharArray);
    }

    /**
     * Unscrambles a String from the provided characters.
     *
     * @param offsetShift   The shift offset.
     * @param reverseFlag   Value to indicate if the string should be reversed.
     * @param keyLength     Length of the resulting String.
     * @param startKeyArray The scrambled characters.
     * @param charKeyIndex  The offset added to each character.
     * @return A String that was unscrambled from the provided characters
     */
    private static String unscramble(int offsetShift, boolean reverseFlag, int keyLength, char[] startKeyArray,
                                     int charKeyIndex) {
        char[] scrambledCharArray = new char[keyLength];
        for (int i = 0; i < keyLength; i++) {
            scrambledCharArray[i] = (char) (charKeyIndex + startKeyArray[i]);
            scrambledCharArray[i] -= xorKey;
        }
        //Rotate the characters left by offsetShift
        if (offsetShift > 0) {
            char[] temp = new char[keyLength];
            System.arraycopy(scrambledCharArray, 0, temp, 0, keyLength);
            System.arraycopy(temp, 0, scrambledCharArray, keyLength - offsetShift, offsetShift);
            System.arraycopy(temp, offsetShift, scrambledCharArray, 0, keyLength - offsetShift);
        }
        //Reverse the character array before returning String
        if (reverseFlag) {
            char[] tempRev = new char[keyLength];
            for (int i = 0; i < keyLength; i++)
                tempRev[i] = scrambledCharArray[keyLength - i - 1];
            scrambledCharArray = tempRev;
        }
        return new String(scrambledCharArray);
    }

    /**
     * Builds a String from the running sums over {@link #dataBytes}.
     *
     * @param lengthSeed Determines the length of the result.
     * @param offsetSeed Determines the start position in the data.
     * @param valueSeed  Determines the first character.
     * @return A decoded String.
     */
    private static String decodeMethodName(short lengthSeed, short offsetSeed, short valueSeed) {
        byte[] table = dataBytes;
        int index = offsetSeed + 4;
        int value = valueSeed * 2 + 98;
        int position = 0;
        int length = lengthSeed * 4 + 9;
        byte[] result = new byte[length];
        if (table == null) {
            value = index + length + 3;
        }
        while (true) {
            result[position++] = (byte) value;
            index++;
            if (position == length) {
                return new String(result, 0);
            }
            value = value + table[index] + 3;
        }
    }

    /**
     * Throws the given exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
