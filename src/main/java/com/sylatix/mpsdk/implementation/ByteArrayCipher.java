/*
 * Implements Crypto by passing the caller's byte arrays to ArrayUtils.clear and handing back the
 * same data array, and builds one EncodedLabel per instance from a string that decryptString
 * produces at construction. Four static counters are shared by every instance and method. Each
 * call advances them modulo 128, and their parity picks among branches that end in the same
 * results. The static block must run before any instance exists, because initKeyTable fills the
 * table that unpackString copies, and unpackString in turn feeds decryptString. The public methods
 * and both string helpers rethrow anything they catch through sneakyThrow.
 */
package com.sylatix.mpsdk.implementation;

import app.core.BlockCipher;
import com.sylatix.mpsdk.api.Crypto;
import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.session.store.EncodedLabel;

public class ByteArrayCipher implements Crypto {

    /**
     * Built once per instance: this class's fully qualified name is appended to the string from
     * decryptString, and the result is the key given to EncodedLabel.getOrCreate. Because this is
     * an instance field, the static block has already set keyTable by the time it runs.
     */
    private EncodedLabel delegate = EncodedLabel.getOrCreate(new StringBuilder(decryptString(null,
            null, 127, unpackString(6, new int[]{}).intern()).intern())
            .append(ByteArrayCipher.class.getName()).toString());

    /**
     * Hands both key and data to ArrayUtils.clear and returns the very array passed as data, not a
     * new one. The rest only moves the shared counters. With phase_value 1 and counter_value 117,
     * step is 102, so the else path runs; next becomes 230, cursor_value becomes 102, and the even
     * parity picks branch 75, which falls to the default case.
     */
    @Override
    public byte[] encrypt(final byte[] data, final byte[] key) {
        try {
            int filler = 2 % 2;
            int step = phase_value + 101;
            offset_value = step % 128;
            int branch;
            Exception error;
            // An odd step picks branch 83. An even step reaches the inner switch, whose result is
            // 75 or 29, and both of those land in the default case below.
            if (step % 2 != 0) {
                branch = 83;
            } else {
                try {
                    int next = counter_value + 97;
                    cursor_value = next % 128;
                    int parity = next % 2;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int filler2 = 2 % 2;
                int next = counter_value + 113;
                cursor_value = next % 128;
                switch (next % 2 != 0 ? 0 : 1) {
                    case 1:
                        branch = 75;
                        break;
                    default:
                        branch = 29;
                        break;
                }
            }
            switch (branch) {
                case 83: {
                    ArrayUtils.clear(key);
                    ArrayUtils.clear(data);
                    try {
                        ((ByteArrayCipher) null).superHashCode();
                    } catch (Throwable caught) {
                        throw caught;
                    }
                    int next = cursor_value + 107;
                    counter_value = next % 128;
                    if (next % 2 == 0) {
                    }
                    int filler2 = 2 % 2;
                    break;
                }
                default: {
                    ArrayUtils.clear(key);
                    ArrayUtils.clear(data);
                    break;
                }
            }
            // By this point key and data have been cleared, and the steps that follow only update
            // phase_value and cursor_value.
            int parity;
            try {
                int next = offset_value + 75;
                phase_value = next % 128;
                parity = next % 2;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if (parity == 0) {
                int choice;
                try {
                    int next = counter_value + 73;
                    cursor_value = next % 128;
                    choice = next % 2 != 0 ? 1 : 0;
                } catch (Exception caught) {
                    throw caught;
                }
                switch (choice) {
                    case 0: {
                        int filler2 = 2 % 2;
                        break;
                    }
                    default: {
                        int filler2 = 2 % 5;
                        break;
                    }
                }
            }
            return data;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes two fresh empty arrays and then data to ArrayUtils.clear, advances the shared
     * counters, and returns the same data array from both branches. The result therefore never
     * depends on operationId, keyDivValue or which branch ran. With phase_value 1, the first step
     * is 126, so offset_value becomes 126.
     */
    @Override
    public byte[] deriveKey(final byte operationId, final byte keyDivValue, final byte[] data) {
        try {
            int filler = 2 % 2;
            int filler2 = 2 % 2;
            int step = phase_value + 125;
            offset_value = step % 128;
            if (step % 2 != 0) {
                int filler3 = 2 % 2;
            }
            byte[] blankByteArray = {};
            int current;
            try {
                ArrayUtils.clear(blankByteArray);
                ArrayUtils.clear(new byte[]{});
                ArrayUtils.clear(data);
                current = cursor_value;
            } catch (Exception caught) {
                throw caught;
            }
            // The sum is taken modulo 128, so a cursor_value of 127 gives a counter_value of 0.
            int next = current + 1;
            int counter = next % 128;
            Exception error;
            try {
                counter_value = counter;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if (next % 2 == 0) {
            }
            int later = offset_value + 91;
            phase_value = later % 128;
            int branch;
            // An even later picks branch 73 and an odd one picks 24, but both cases return data,
            // so only the counter updates differ.
            if (later % 2 == 0) {
                int value;
                try {
                    value = counter_value;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int sum = value + 55;
                int remainder = sum % 128;
                int choice;
                try {
                    cursor_value = remainder;
                    choice = sum % 2 != 0 ? 1 : 0;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                switch (choice) {
                    case 0: {
                        int filler3 = 2 % 2;
                        break;
                    }
                    default:
                        break;
                }
                branch = 73;
            } else {
                branch = 24;
            }
            switch (branch) {
                case 73:
                    return data;
                default:
                    return data;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Holds nothing to release here; it only advances the shared counters. For example,
     * counter_value 117 gives step 194 and cursor_value 66, then next is 147 and counter_value
     * becomes 19.
     */
    @Override
    public void close() {
        try {
            int filler = 2 % 2;
            int step = counter_value + 77;
            cursor_value = step % 128;
            if (step % 2 != 0) {
            }
            int filler2 = 2 % 2;
            int next = cursor_value + 81;
            counter_value = next % 128;
            if (next % 2 == 0) {
            }
            int current;
            Exception error;
            try {
                current = offset_value;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int sum = current + 29;
            int counter = sum % 128;
            int parity;
            try {
                phase_value = counter;
                parity = sum % 2;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            // The sum is even only when offset_value was odd before the +29, and only then do the
            // two further counter updates run.
            if (parity == 0) {
                int inner = cursor_value + 91;
                counter_value = inner % 128;
                if (inner % 2 == 0) {
                }
                int filler3 = 2 % 2;
                int last = counter_value + 1;
                cursor_value = last % 128;
                if (last % 2 != 0) {
                }
                int filler4 = 2 % 2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unpacks pairs of ints into characters through the block transform.
     */
    private static String unpackString(final int length, final int[] packed) {
        try {
            int filler = 2 % 2;
            // quadBinary holds one block of four chars, and binary gets two chars per packed int.
            // Since each step reads index and index + 1, packed must hold an even count of ints.
            char[] quadBinary = new char[4];
            char[] binary = new char[packed.length << 1];
            // Each call transforms with its own clone of keyTable, so whatever
            // BlockCipher.transform does to its table never reaches the shared static array.
            int[] transformedBinary = (int[]) keyTable.clone();
            int index = 0;
            int filler2 = 2 % 2;
            while (true) {
                switch (index < packed.length ? 50 : 81) {
                    case 50: {
                        Exception error;
                        block: {
                            int next;
                            int counter;
                            try {
                                next = cursor_value + 21;
                                counter = next % 128;
                            } catch (Exception caught) {
                                error = caught;
                                break block;
                            }
                            try {
                                try {
                                    counter_value = counter;
                                } catch (Exception caught) {
                                    error = caught;
                                    break block;
                                }
                            } catch (Exception caught) {
                                throw caught;
                            }
                            try {
                                int parity = next % 2;
                            } catch (Exception caught) {
                                error = caught;
                                break block;
                            }
                            // Each int yields its high 16 bits, then its low 16 bits, as chars.
                            // For example, the packed value 0x00010002 gives chars 1 and 2.
                            quadBinary[0] = (char) (packed[index] >> 16);
                            quadBinary[1] = (char) packed[index];
                            quadBinary[2] = (char) (packed[index + 1] >> 16);
                            quadBinary[3] = (char) packed[index + 1];
                            // The transformed block is copied into binary starting at index << 1.
                            // Because index rises by 2, the pass with index 2 fills positions 4 to
                            // 7.
                            BlockCipher.transform(quadBinary, transformedBinary, false);
                            binary[index << 1] = quadBinary[0];
                            binary[(index << 1) + 1] = quadBinary[1];
                            binary[(index << 1) + 2] = quadBinary[2];
                            binary[(index << 1) + 3] = quadBinary[3];
                            index += 2;
                            continue;
                        }
                        throw error;
                    }
                    default: {
                        // Only the first length chars are kept, so length must not exceed twice
                        // packed.length, or the String constructor throws.
                        String result = new String(binary, 0, length);
                        int next = cursor_value + 91;
                        counter_value = next % 128;
                        switch (next % 2 == 0 ? 85 : 41) {
                            case 41:
                                return result;
                            default:
                                try {
                                    int size = ((Object[]) null).length;
                                    return result;
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string by looking its characters up in the character table.
     */
    private static String decryptString(String chars, int[] codes, int offset, String bytes) {
        try {
            Object byteSource = bytes;
            Object charSource = chars;
            int filler = 2 % 2;
            // A non-null bytes string is converted to a byte array using the charset name that
            // unpackString returns. A null bytes leaves byteArray null, so the forwardMode path
            // below needs bytes to be non-null.
            switch (bytes != null ? 7 : 14) {
                case 7: {
                    byteSource = bytes.getBytes(unpackString(10,
                            new int[]{})
                            .intern());
                    int step = counter_value + 47;
                    cursor_value = step % 128;
                    switch (step % 2 != 0 ? 99 : 26) {
                        case 99:
                            break;
                        default: {
                            int filler2 = 2 % 2;
                            break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            byte[] byteArray = (byte[]) byteSource;
            switch (chars != null ? 89 : 59) {
                case 59:
                    break;
                default: {
                    int step = phase_value + 85;
                    offset_value = step % 128;
                    if (step % 2 != 0) {
                    }
                    charSource = chars.toCharArray();
                    int filler2 = 2 % 2;
                    break;
                }
            }
            char[] charArray = (char[]) charSource;
            // Local copies of the static settings: charTable supplies the output characters,
            // shiftKey is subtracted from each one, and forwardMode and useCharTable choose which
            // input is read.
            char[] table = charTable;
            int shift = shiftKey;
            Exception error;
            // Reads byteArray back to front. Output position index takes byte length - 1 - index,
            // adds offset to that signed byte to get a table index, subtracts shift and narrows to
            // char. With offset 127, byte 3 reads table[130], and the output char is that entry
            // minus 197.
            if (forwardMode) {
                int current;
                try {
                    current = cursor_value;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int step = current + 91;
                counter_value = step % 128;
                int length;
                char[] decryptedArray;
                int index;
                if (step % 2 == 0) {
                    // Both parity branches allocate the same size, so the output always has one
                    // char per input byte.
                    decryptedArray = new char[length = byteArray.length];
                    index = 0;
                } else {
                    decryptedArray = new char[length = byteArray.length];
                    index = 0;
                }
                for (; index < length; index++) {
                    int next = phase_value + 5;
                    offset_value = next % 128;
                    if (next % 2 != 0) {
                    }
                    decryptedArray[index] = (char) (table[byteArray[length - 1 - index] + offset] - shift);
                }
                return new String(decryptedArray);
            }
            // Without useCharTable, the int codes are read in reverse with offset subtracted
            // rather than added, so codes must be non-null on this path.
            switch (useCharTable ? 1 : 0) {
                case 0: {
                    int length;
                    char[] decryptedArray = new char[length = codes.length];
                    int index = 0;
                    while (true) {
                        int state;
                        if (index < length) {
                            state = 69;
                            int step = counter_value + 63;
                            cursor_value = step % 128;
                            if (step % 2 != 0) {
                            }
                            int filler2 = 2 % 2;
                        } else {
                            state = 72;
                        }
                        switch (state) {
                            case 72:
                                return new String(decryptedArray);
                            default: {
                                decryptedArray[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                                index++;
                                int filler2 = 2 % 2;
                                continue;
                            }
                        }
                    }
                }
                // With useCharTable, the chars argument is the input, and its length sets the
                // output size.
                default: {
                    int length;
                    char[] decryptedArray = new char[length = charArray.length];
                    int index = 0;
                    Exception loopError;
                    while (true) {
                        int state;
                        if (index < length) {
                            try {
                                int step = counter_value + 53;
                                cursor_value = step % 128;
                                state = step % 2 != 0 ? 1 : 1;
                            } catch (Exception caught) {
                                loopError = caught;
                                break;
                            }
                        } else {
                            int step = cursor_value + 109;
                            counter_value = step % 128;
                            switch (step % 2 == 0 ? 97 : 32) {
                                case 32:
                                    state = 0;
                                    break;
                                default:
                                    state = 1;
                                    break;
                            }
                        }
                        switch (state) {
                            case 0:
                                return new String(decryptedArray);
                            default: {
                                int current;
                                try {
                                    current = phase_value;
                                } catch (Exception caught) {
                                    error = caught;
                                    throw error;
                                }
                                int step = current + 65;
                                int remainder = step % 128;
                                try {
                                    offset_value = remainder;
                                } catch (Exception caught) {
                                    loopError = caught;
                                    break;
                                }
                                if (step % 2 != 0) {
                                    int inner = counter_value + 89;
                                    cursor_value = inner % 128;
                                    switch (inner % 2 != 0 ? 1 : 0) {
                                        case 0:
                                            decryptedArray[index] = (char) (table[charArray[length * 0 / index] + offset] * shift);
                                            index += 73;
                                            continue;
                                        default:
                                            decryptedArray[index] = (char) (table[charArray[(length >> 1) % index] << offset] * shift);
                                            index += 38;
                                            continue;
                                    }
                                }
                                // Regular per-char step: the char at length - 1 - index, minus
                                // offset, gives the table index, and shift is subtracted from the
                                // entry.
                                decryptedArray[index] = (char) (table[charArray[length - 1 - index] - offset] - shift);
                                index++;
                                continue;
                            }
                        }
                        break;
                    }
                    throw loopError;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Must run before unpackString clones keyTable, which is why the static block calls it first.
     */
    static void initKeyTable() {
        keyTable = new int[]{};
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) as a statement
        // that ends the method.
        throw (T) thrown;
    }

    /**
     * Calls Object's hashCode directly through super, so any hashCode override in this class or a
     * subclass is bypassed.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Has no initializer; the static block sets it through initKeyTable.
     */
    private static int[] keyTable;
    /**
     * Counters shared by all instances and static methods. Each update takes a non-negative sum
     * modulo 128, so the values stay within 0 to 127, and the parity of the sum drives the
     * branching.
     */
    private static int cursor_value = 0;
    private static int counter_value = 1;
    private static int offset_value = 0;
    private static int phase_value = 1;
    /**
     * These four settings are read only by decryptString.
     */
    private static boolean useCharTable = true;
    private static int shiftKey = 197;
    private static boolean forwardMode = true;
    private static char[] charTable = new char[]{};

    static {
        // Fills keyTable first. It then sets counter_value to (0 + 117) % 128 = 117, and that odd
        // result takes case 98.
        initKeyTable();
        int step = cursor_value + 117;
        counter_value = step % 128;
        switch (step % 2 == 0 ? 29 : 98) {
            case 98:
                break;
            default:
                try {
                    int quotient = 89 / 0;
                } catch (Throwable caught) {
                    throw caught;
                }
                break;
        }
    }

}
