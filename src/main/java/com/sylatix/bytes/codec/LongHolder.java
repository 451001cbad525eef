/*
 * Keeps a Long value and a fixed-width byte handle in step. The no-argument constructor allocates
 * a PREFIX_SIZE handle and derives the value from its bytes. The Long constructor then replaces
 * both, reading the primitive through a reflected Number getter and padding its bytes to
 * PREFIX_SIZE. The setHandle override re-derives the value from each handle it is given.
 * createHandle and the getter lookup build their text at run time from the static tables and keys
 * through the private decoders.
 */
package com.sylatix.bytes.codec;

import app.core.CharPairCipher;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.CharConverter;
import com.sylatix.codec.errors.CryptoException;
import java.lang.reflect.Method;

public class LongHolder extends BaseHolder<Long> {
    private static char keyOne;
    private static char keyTwo;
    private static char keyThree;

    static {
        // Java runs static blocks in textual order, and keyFour's later declaration has no
        // initializer, so the value set here is kept.
        keyOne = (char) 48004;
        keyTwo = (char) 24655;
        keyThree = (char) 41520;
        keyFour = (char) 15368;
    }

    private static char keyFour;

    private LongHolder() {
        super();
        try {
            // The value is read back from the fresh bytes, so the holder starts with a value that
            // matches its handle.
            ByteSequence sequence = ByteSequence.allocate(PREFIX_SIZE);
            super.setHandle(sequence);
            super.setValue(CharConverter.toLong(sequence.toBytes()));
        } catch (Throwable ex) {
            // A CryptoException leaves the holder as it is; anything else is passed on
            if (!(ex instanceof CryptoException)) {
                throw sneakyThrow(ex);
            }
        }
    }

    public LongHolder(Long value) {
        this();
        // A null value keeps the handle and value set by the no-argument constructor.
        if (value != null) {
            super.setValue(value);
            long raw;
            try {
                byte first = encodedBytes[0];
                // Passing null as the parameter types asks for a method with no parameters, and
                // the null argument array at invoke matches it.
                final Method getter = Number.class.getMethod(decodeBytes(first, first, first), null);
                raw = (Long) getter.invoke(value, null);
            } catch (Throwable ex) {
                // Reflection wraps the getter's own exception, so its cause is rethrown when there
                // is one.
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(ex);
            }
            ByteSequence sequence1 = ByteSequence.wrap(CharConverter.toBytes(raw));
            // Padding gives the handle the same PREFIX_SIZE width the no-argument constructor
            // uses.
            super.setHandle(sequence1.padLeft(PREFIX_SIZE));
        }
    }

    @Override
    public final ByteSequence createHandle() {
        // The table slice is XOR-decoded first, then pair-deciphered, and the result is read as
        // hex.
        return ByteSequence.fromHex(decodeString(xorDecode(6, (char) 0x84DD, 0).intern()).intern());
    }

    public static Factory<Long> newFactory() {
        return new Factory<Long>() {
            @Override
            public final BaseHolder<Long> createHolder() {
                return new LongHolder();
            }
        };
    }

    @Override
    public final void setHandle(ByteSequence handle) {
        super.setHandle(handle);
        byte[] bytes = handle.toBytes();
        super.setValue(CharConverter.toLong(bytes));
    }

    private static final int PREFIX_SIZE = 6;

    private static final byte[] encodedBytes;

    static {
        encodedBytes = new byte[]{(byte) 0, (byte) -16, (byte) -68, (byte) -19, (byte) 6, (byte) 2, (byte) -4, (byte) -14, (byte) 14, (byte) 14, (byte) 12, (byte) -13};
    }

    // Deciphers the text two chars at a time; the first deciphered char holds the length
    private static String decodeString(String encoded) {
        final char[] source = (encoded == null) ? null : encoded.toCharArray();
        char[] buffer = new char[source.length];
        int index = 0;
        char[] pair = new char[2];

        while (index < source.length) {
            pair[0] = source[index];
            pair[1] = source[index + 1];

            // Each pair is deciphered in place with the four static keys.
            CharPairCipher.decode(pair, keyFour, keyThree, keyOne, keyTwo);
            buffer[index] = pair[0];
            buffer[index + 1] = pair[1];
            index += 2;
        }
        // If the first deciphered char is 4, chars 1 to 4 are returned and the rest of the buffer
        // is dropped.
        return new String(buffer, 1, buffer[0]);
    }

    // XORs a slice of the table with a key that depends on the position
    private static String xorDecode(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Multiplication binds before XOR, so i*seed is a long, and the cast keeps only its
            // low 16 bits.
            chars[i] = (char) (substitutionTable[offset + i] ^ i * seed ^ key);
        }
        return new String(chars);
    }

    // Rebuilds the text as running sums over encodedBytes
    private static String decodeBytes(byte bias, short offset, int length) {
        final byte[] source = encodedBytes;
        // A length of n gives 4n+9 output bytes, so a length of 1 gives 13 bytes with limit 12.
        byte[] target = new byte[length * 4 + 9];
        int value = 108 - bias * 4;
        int src = 3 - offset * 4;
        int i = 0;
        int limit = target.length - 1;
        if (source == null) {
            value = value + limit - 3;
        }
        do {
            target[i] = (byte) value;
            src++;
            if (i == limit) {
                break;
            }
            i++;
            value = value + source[src] - 3;
        } while (true);
        // The hibyte form of the String constructor makes each char equal to its byte's unsigned
        // value.
        return new String(target, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type T is inferred as an unchecked type at the call site, so checked throwables pass
        // through undeclared.
        throw (T) thrown;
    }

    private static char[] substitutionTable;
    private static long seed;

    static {
        seed = 5112051200859178726L;

        substitutionTable = new char[]{(char) 5401, (char) 9297, (char) 64923, (char) 50122, (char) 59888, (char) 45452};
    }


}
