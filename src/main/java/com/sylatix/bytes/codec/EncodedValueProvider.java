/*
 * Keeps a ByteSequence in a BaseHolder, where the handle and the value are always set to the same
 * sequence. The private constructor stores a four-byte default, and the Integer constructor
 * replaces it with the bytes of an int read from the argument. The int is read by calling a Number
 * method whose name decodeLiteral rebuilds from dataBytes. createHandle instead builds a sequence
 * from hex text that decodeChunks and decodeString produce from the static keyTable and charTable.
 * The static initializer fills both tables first, and most methods also step the shared static
 * counters stateA to stateD, which pick branches in several methods.
 */
package com.sylatix.bytes.codec;

import app.core.BlockCipher;
import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.errors.CryptoException;
import java.io.UnsupportedEncodingException;

public class EncodedValueProvider extends BaseHolder<ByteSequence> {
    /**
     * Source characters for decodeString, which copies a start and length slice of them, so the
     * slice must stay within these four entries.
     */
    private static char[] charTable;
    /**
     * Key material for BlockCipher.process; decodeChunks clones it on every call, so anything
     * process writes into the array never reaches later calls.
     */
    private static int[] keyTable;
    /**
     * Like stateB to stateD, a shared counter mostly reassigned as a sum taken modulo 128, whose
     * parity chooses between branches.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Increments read by decodeLiteral, which reads from index 4 onward when seed is 0.
     */
    private static final byte[] dataBytes;
    private static int tagValue;

    static {
        stateA = 0;
        stateB = 1;
        // The tables are filled during class initialization, before any constructor or factory can
        // run, because decodeChunks and decodeString read them.
        EncodedValueProvider.initKeyTable();
        stateC = 0;
        stateD = 1;
        EncodedValueProvider.initCharTable();
        dataBytes = new byte[]{121, 77, 44, -39, 14, 15, -21, 20, 20, 18, -7};
        tagValue = 140;
        int step = stateD + 23;
        stateC = step % 128;
        boolean trap;
        if (step % 2 != 0) {
            trap = true;
        } else {
            trap = false;
            int next = stateB + 121;
            stateA = next % 128;
        }
        if (trap) {
            ((EncodedValueProvider) null).superHashCode();
            int next = stateA + 89;
            stateB = next % 128;
            if (next % 2 == 0) {
                int quotient = 32 / 0;
            }
        }
    }

    /**
     * Ignores its argument and only takes the four-byte default from the private constructor; the
     * factory's holders are built this way.
     */
    EncodedValueProvider(byte encryptedString) {
        this();
    }

    /**
     * With the triplet {0, 4, 0, 0} that createHandle passes, decodeString copies all four of
     * these characters.
     */
    static void initCharTable() {
        int pad = 2 % 2;
        int step = stateA + 65;
        stateB = step % 128;
        charTable = new char[]{'\u001b', '5', '<', '?'};
        int next = stateB + 99;
        stateA = next % 128;
    }

    @Override
    public final ByteSequence createHandle() {
        int pad = 2 % 2;
        int step = stateC + 69;
        stateD = step % 128;
        int path;
        if (step % 2 == 0) {
            int next = stateA + 21;
            stateB = next % 128;
            path = 0;
        } else {
            int next = stateB + 101;
            stateA = next % 128;
            path = 1;
        }
        // decodeChunks turns two ints into four chars and keeps all 4; decodeString then takes
        // four table chars, adjusts each from the input bytes and reverses them, and fromHex
        // parses the result.
        ByteSequence byteSequence = ByteSequence.fromHex(EncodedValueProvider.decodeString(EncodedValueProvider.decodeChunks(4, new int[]{-617825675, 1879079696}).intern(), new int[]{0, 4, 0, 0}, true).intern());
        if (path == 0) {
            int next = stateB + 11;
            stateA = next % 128;
        }
        return byteSequence;
    }

    /**
     * Handle and value both refer to one four-byte sequence, which the Integer constructor
     * replaces unless it gets null.
     */
    private EncodedValueProvider() {
        try {
            if (false) {
                throw (CryptoException) null;
            }
            ByteSequence byteSequence = ByteSequence.ofLength(4);
            super.setHandle(byteSequence);
            super.setValue(byteSequence);
        } catch (CryptoException e) {
            // the holder stays empty when the default value cannot be created
        }
    }

    /**
     * A null argument leaves the four-byte default from the private constructor in place.
     */
    public EncodedValueProvider(Integer value) {
        this();
        if (value != null) {
            int step = stateB + 35;
            stateA = step % 128;
            int next = stateA + 7;
            stateB = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int intValue;
            try {
                // the method name is stored encoded and looked up by reflection
                intValue = (Integer) Number.class.getMethod(EncodedValueProvider.decodeLiteral(0, (byte) 0, (short) 0), (Class<?>[]) null)
                        .invoke(value, (Object[]) null);
            } catch (Throwable throwable) {
                // Method.invoke wraps an exception thrown by the called method in an
                // InvocationTargetException, so the cause is rethrown unwrapped; a failure with no
                // cause, such as a failed lookup, is rethrown as it is.
                Throwable exception = throwable.getCause();
                if (exception != null) {
                    throw sneakyThrow(exception);
                }
                int retry = stateA + 37;
                stateB = retry % 128;
                int check = stateB + 45;
                stateA = check % 128;
                if (check % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                throw sneakyThrow(throwable);
            }
            // The super setters are called directly, which skips this class's setHandle override;
            // handle and value still end up as the same sequence.
            ByteSequence byteSequence = ByteSequence.wrap(BitUtils.toBytes(intValue));
            super.setValue(byteSequence);
            super.setHandle(byteSequence);
        } else {
            int pad = 2 % 2;
        }
    }

    /**
     * Each holder the returned factory creates comes from the byte constructor, so it starts with
     * the four-byte default rather than a decoded value.
     */
    public static Factory<ByteSequence> newFactory() {
        int pad = 2 % 2;
        int step = stateB + 83;
        stateA = step % 128;
        Factory<ByteSequence> factory = new Factory<ByteSequence>() {
            // These counters belong to the anonymous factory class and never touch the class's own
            // counters.
            private static int factoryStateA = 0;
            private static int factoryStateB = 1;

            @Override
            public final BaseHolder<ByteSequence> createHolder() {
                EncodedValueProvider encodedValueProvider = new EncodedValueProvider((byte) 0);
                int next = factoryStateB + 55;
                factoryStateA = next % 128;
                return encodedValueProvider;
            }
        };
        int next = stateD + 47;
        stateC = next % 128;
        if (next % 2 != 0) {
            int turn = stateA + 103;
            stateB = turn % 128;
        } else {
            int turn = stateB + 85;
            stateA = turn % 128;
        }
        return factory;
    }

    @Override
    public final void setHandle(ByteSequence object) {
        int pad = 2 % 2;
        int step = stateA + 53;
        stateB = step % 128;
        boolean settled;
        if (step % 2 != 0) {
            int next = stateC + 95;
            stateD = next % 128;
            settled = next % 2 == 0;
        } else {
            int next = stateC / 112;
            stateD = next - 23848;
            settled = next * 4 == 0;
        }
        int path;
        if (settled) {
            int next = stateB + 101;
            stateA = next % 128;
            path = 0;
        } else {
            int next = stateA + 93;
            stateB = next % 128;
            path = next % 2 == 0 ? 0 : 1;
        }
        // Both setters receive the same object, so the holder's handle and value stay identical
        // after every call.
        super.setHandle(object);
        super.setValue(object);
        if (path == 1) {
            int next = stateA + 47;
            stateB = next % 128;
        }
        int check = stateC + 15;
        stateD = check % 128;
        if (check % 2 == 0) {
            int next = stateA + 87;
            stateB = next % 128;
            ((EncodedValueProvider) null).superHashCode();
        }
    }

    // Rebuilds a string from dataBytes: each byte adds its value minus 9 to the running character.
    private static String decodeLiteral(int key, byte seed, short offset) {
        int pad = 2 % 2;
        // The arguments only set the start: key 0 gives size 8, seed 0 starts at index 4 and
        // offset 0 leaves current at 105.
        int current = 105 - offset * 3;
        int index = seed * 2 + 4;
        int position = 0;
        int size = key * 4 + 8;
        byte[] byArray = dataBytes;
        byte[] byArray2 = new byte[size];
        int last = size - 1;
        if (byArray == null) {
            int step = stateB + 121;
            stateA = step % 128;
            int next = stateD + 29;
            stateC = next % 128;
            boolean trap = false;
            if (next % 2 != 0) {
                int turn = stateB + 111;
                stateA = turn % 128;
                trap = true;
            }
            int delta = index;
            if (trap) {
                ((EncodedValueProvider) null).superHashCode();
            }
            index++;
            current = current + delta - 9;
            int turn = stateB + 105;
            stateA = turn % 128;
        }
        // The running value is stored before the next increment is read, so size bytes are written
        // and size - 1 entries are read; with size 8 from index 4 that is dataBytes[4] to
        // dataBytes[10], the last entry.
        while (true) {
            byArray2[position] = (byte) current;
            if (position++ == last) {
                // This String constructor takes each byte as the low eight bits of a char and uses
                // 0 as the high byte.
                return new String(byArray2, 0);
            }
            byte delta = byArray[index];
            int step = stateC + 61;
            stateD = step % 128;
            index++;
            current = current + delta - 9;
            int next = stateB + 105;
            stateA = next % 128;
        }
    }

    static void initKeyTable() {
        keyTable = new int[]{-950364748, -340935327, -766022859, 56278232, 1145054752, -733235235, 164490434, 1367771020, -1639632170, -606832465, 508107278, 79326025, 485864377, -454932701, 153684059, 1773971212, 977877683, -596042625};
    }

    /**
     * Takes length chars of charTable from start, adjusts them from the bytes of stringValue,
     * rotates them left by rotation, optionally reverses them and subtracts shift from each; the
     * charset name for getBytes comes from decodeChunks.
     */
    private static String decodeString(String stringValue, int[] valueTriplet, boolean shouldReverse) {
        int pad = 2 % 2;
        byte[] byArray = null;
        if (stringValue != null) {
            int step = stateA + 49;
            stateB = step % 128;
            try {
                byArray = stringValue.getBytes(EncodedValueProvider.decodeChunks(10, new int[]{-352326024, 843916263, -742431153, 570429607, -800206067, -1174247473}).intern());
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        int start = valueTriplet[0];
        int length = valueTriplet[1];
        int shift = valueTriplet[2];
        int rotation = valueTriplet[3];
        char[] table = charTable;
        char[] charArray = new char[length];
        // System.arraycopy throws when start plus length is more than the four table entries.
        System.arraycopy(table, start, charArray, 0, length);
        if (byArray != null) {
            int step = stateA + 47;
            stateB = step % 128;
            int next = stateC + 99;
            stateD = next % 128;
            if (next % 2 != 0) {
                int turn = stateB + 65;
                stateA = turn % 128;
            }
            // each input byte tells whether the doubled character gets an extra 1
            char[] decoded = new char[length];
            char previous = '\0';
            // Each char becomes twice the table char, plus 1 when the byte is 1, minus the
            // previous result; for example table char 10, byte 1 and previous 3 give 20 + 1 - 3 =
            // 18. The input must have at least length bytes.
            for (int i = 0; i < length; i++) {
                int turn = stateC + 51;
                stateD = turn % 128;
                if (byArray[i] == 1) {
                    decoded[i] = (char) ((charArray[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((charArray[i] << 1) - previous);
                    int after = stateC + 31;
                    stateD = after % 128;
                }
                previous = decoded[i];
            }
            int done = stateB + 79;
            stateA = done % 128;
            charArray = decoded;
        }
        // Moves the first rotation chars to the end; with length 4 and rotation 1, abcd becomes
        // bcda.
        if (rotation > 0) {
            char[] charArray4 = new char[length];
            System.arraycopy(charArray, 0, charArray4, 0, length);
            System.arraycopy(charArray4, 0, charArray, length - rotation, rotation);
            System.arraycopy(charArray4, rotation, charArray, 0, length - rotation);
        }
        if (shouldReverse) {
            int step = stateB + 93;
            stateA = step % 128;
            char[] charArray5 = new char[length];
            int i = step % 2 != 0 ? 1 : 0;
            while (i < length) {
                int next = stateB + 83;
                stateA = next % 128;
                if (next % 2 != 0) {
                    charArray5[i] = charArray[length >> i];
                    i += 100;
                } else {
                    // Copies from back to front, so abcd becomes dcba.
                    charArray5[i] = charArray[length - i - 1];
                    i++;
                }
            }
            charArray = charArray5;
        }
        // Subtracts valueTriplet[2], the same number as shift, from every char; zero or a negative
        // shift leaves them unchanged.
        if (shift > 0) {
            int step = stateC + 27;
            stateD = step % 128;
            if (step % 2 != 0) {
                int next = stateA + 9;
                stateB = next % 128;
            }
            for (int i = 0; i < length; i++) {
                charArray[i] -= valueTriplet[2];
            }
        }
        return new String(charArray);
    }

    // Deciphers the packed ints two at a time (four chars per block) with a copy of keyTable.
    private static String decodeChunks(int stringValue, int[] valueTriplet) {
        int pad = 2 % 2;
        int step = stateA + 49;
        stateB = step % 128;
        char[] cArray;
        char[] cArray2;
        int[] nArray;
        if (step % 2 == 0) {
            cArray = new char[2];
            cArray2 = new char[valueTriplet.length + 0];
            nArray = keyTable.clone();
        } else {
            cArray = new char[4];
            cArray2 = new char[valueTriplet.length << 1];
            nArray = keyTable.clone();
        }
        for (int i = 0; i < valueTriplet.length; i += 2) {
            int next = stateA + 89;
            stateB = next % 128;
            // Each int is split into its high and low 16 bits, high first, so 0x00410042 gives the
            // chars 0x0041 and 0x0042.
            cArray[0] = (char) (valueTriplet[i] >> 16);
            cArray[1] = (char) valueTriplet[i];
            cArray[2] = (char) (valueTriplet[i + 1] >> 16);
            cArray[3] = (char) valueTriplet[i + 1];
            // The four chars are processed in place with the cloned key array, and the false
            // argument is passed on every call, before the chars are written out at position i *
            // 2.
            BlockCipher.process(cArray, nArray, false);
            cArray2[i << 1] = cArray[0];
            cArray2[(i << 1) + 1] = cArray[1];
            cArray2[(i << 1) + 2] = cArray[2];
            cArray2[(i << 1) + 3] = cArray[3];
        }
        // The String constructor throws if stringValue is more than the number of chars produced.
        return new String(cArray2, 0, stringValue);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
