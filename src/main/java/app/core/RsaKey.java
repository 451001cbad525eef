/*
 * Defines a key parameter that stores a modulus and an exponent and checks them on construction.
 * Every class, method and exception type it uses is named by a string that decodeString or
 * mixChars rebuilds at run time, and it is reached through reflection. A static block fills the
 * decoding tables and then computes bigConstant. The constructor and normalize then use these to
 * test the low bit of each value. normalize also runs one more reflective operation on the
 * modulus, and any failed check throws an exception built from a decoded class name with an empty
 * message.
 */
package app.core;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import java.math.BigInteger;

/**
 * Key holding a modulus and an exponent.
 */
public class RsaKey extends AsymmetricKeyParameter {

    /**
     * mask, offset and mixer are set by initState and are XORed into every character that mixChars
     * produces.
     */
    private static char mask;

    private static int offset;

    private static int base;

    /**
     * This null initializer runs before the static block because the field is declared above it,
     * and initTables then replaces it.
     */
    private static byte[] tableBytes = null;

    /**
     * Only the low 16 bits matter, because decodeChars casts the XOR result to char.
     */
    private static long seed;

    private static long mixer;

    /**
     * Reference value for the check in {@link #normalize(BigInteger)}.
     */
    private static final BigInteger bigConstant;

    private BigInteger modulus;
    private BigInteger exponent;

    static {
        // The order matters: seed, then the mask state, then tableBytes and base, all before
        // decodeString first reads tableBytes below.
        initSeed();
        initState();
        initTables();
        // Class and member names are decoded at run time and resolved reflectively.
        try {
            // The static method of the decoded class is called with the long 1, and its result is
            // cast to BigInteger.
            bigConstant = (BigInteger) Class.forName(decodeString((byte) (base & 0x145), (byte) tableBytes[11], (byte) -tableBytes[75]))
                    .getMethod(decodeString((short) 39, (short) 27, (byte) tableBytes[21]), long.class)
                    .invoke(null, 1L);
        } catch (Throwable e) {
            // Reflective calls wrap thrown exceptions, so the cause is rethrown when there is one
            // and the caught throwable otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    /**
     * Constructs a key from the given flag and numeric components.
     *
     * @param privateHint when set, the exponent is not checked
     * @param modulus     the modulus
     * @param exponent    the exponent
     */
    public RsaKey(boolean privateHint, BigInteger modulus, BigInteger exponent) {
        // When the flag is set, the exponent's parity is not checked, but the modulus still goes
        // through normalize.
        super(privateHint);
        if (privateHint) {
            this.modulus = normalize(modulus);
            this.exponent = exponent;
            return;
        }
        final int odd;
        try {
            // A no-argument method on the exponent returns an Integer, and only its lowest bit is
            // tested at 76.
            odd = (Integer) Class.forName(decodeString((byte) (base & 0x145), (byte) tableBytes[11], (byte) -tableBytes[75]))
                    .getMethod(decodeString((byte) (tableBytes[54] + 1), (short) 26, (byte) tableBytes[17]))
                    .invoke(exponent);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        if ((odd & 1) == 0) {
            try {
                // The new Throwable is caught right below and passed back out through rethrow, so
                // the constructor ends without setting either field.
                throw (Throwable) Class.forName(decodeString((byte) -tableBytes[48], (byte) tableBytes[22], (byte) -tableBytes[75]))
                        .getDeclaredConstructor(String.class).newInstance("");
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
        }
        this.modulus = normalize(modulus);
        this.exponent = exponent;
    }

    private BigInteger normalize(BigInteger value) {
        // Ensure modulus is odd
        final int parity;
        try {
            parity = (Integer) Class.forName(decodeString((byte) (base & 0x145), (byte) tableBytes[11], (byte) -tableBytes[75]))
                    .getMethod(decodeString((byte) (tableBytes[54] + 1), (short) 26, (byte) tableBytes[17]))
                    .invoke(value);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        if ((parity & 1) == 0) {
            try {
                throw (Throwable) Class.forName(decodeString((byte) -tableBytes[48], (byte) tableBytes[22], (byte) -tableBytes[75]))
                        .getDeclaredConstructor(String.class).newInstance("");
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
        }
        // Decodes the text that is passed to the single-String constructor at 124.
        final String text = mixChars(0, decodeChars(new char[] {}).intern(),
                '\0',
                decodeChars(new char[] {}).intern(), decodeChars(new char[] {}).intern())
                .intern();
        final Object operand;
        try {
            operand = Class.forName(decodeString((byte) (base & 0x145), (byte) tableBytes[11], (byte) -tableBytes[75]))
                    .getDeclaredConstructor(String.class).newInstance(text);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        final Object combined;
        try {
            // Invokes, on value, a method that takes one argument of the same decoded class, with
            // the operand built above.
            combined = Class.forName(decodeString((byte) (base & 0x145), (byte) tableBytes[11], (byte) -tableBytes[75]))
                    .getMethod(decodeString((byte) (base & 0x14f), (byte) (tableBytes[18] - 1), (byte) tableBytes[49]),
                            Class.forName(decodeString((byte) (base & 0x145), (byte) tableBytes[11], (byte) -tableBytes[75])))
                    .invoke(value, operand);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        final BigInteger reference = bigConstant;
        final boolean matches;
        try {
            Class<?> type = Class.forName(decodeString((byte) (base & 0x145), (byte) tableBytes[11], (byte) -tableBytes[75]));
            // The same table byte is read once and used twice: as the first decoded argument, and
            // OR-ed with 0x1c as the second.
            byte key = (byte) tableBytes[22];
            matches = (Boolean) type.getMethod(decodeString(key, (byte) (key | 0x1c), (byte) tableBytes[22]), Object.class)
                    .invoke(combined, reference);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        // Only a match with bigConstant lets the value through unchanged, and anything else ends
        // in the throw below.
        if (matches) {
            return value;
        }
        try {
            throw (Throwable) Class.forName(decodeString((byte) -tableBytes[48], (byte) tableBytes[22], (byte) -tableBytes[75]))
                    .getDeclaredConstructor(String.class).newInstance("");
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    /**
     * Returns the modulus value.
     *
     * @return the modulus
     */
    public BigInteger getModulus() {
            final BigInteger originalModulus = modulus;
        return originalModulus;
    }

    /**
     * Returns the exponent value.
     *
     * @return the exponent
     */
    public BigInteger getExponent() {
        final BigInteger originalExponent = exponent;
        return originalExponent;
    }

    // Decodes the second string with a key stream derived from the other two.
    private static String mixChars(int start, String first, char split, String second, String collapsed) {
        final char[] collapsedChars = (collapsed != null ? collapsed.toCharArray() : null);
        final char[] secondChars = (second != null ? second.toCharArray() : null);
        final char[] firstChars = (first != null ? first.toCharArray() : null);
        // Works on clones, so the later XOR and addition and every ArrayMixer.mix step leave the
        // caller's strings untouched.
        final char[] keyArray = collapsedChars.clone();
        final char[] stateArray = firstChars.clone();
        keyArray[0] ^= split;
        stateArray[2] += (char) start;
        final char[] result = new char[secondChars.length];

        for (int index = 0; index < result.length; index++) {
            ArrayMixer.mix(keyArray, stateArray, index);
            // The key slot turns with the index: index 0 reads keyArray[3], index 1 reads
            // keyArray[0], and index 5 reads keyArray[0] again.
            result[index] = (char) (secondChars[index] ^ keyArray[(index + 3) % 4] ^ mixer ^ offset ^ mask);
        }
        return new String(result);
    }

    // The first element is the key for the remaining ones.
    private static String decodeChars(char[] encodedChars) {
        // An input of n chars gives n-1 output chars. Char i is XORed with i times the first char
        // and with seed.
        char nibbleShift = encodedChars[0];
        char[] decoded = new char[encodedChars.length - 1];
        for (int index = 1; index < encodedChars.length; index++) {
            decoded[index - 1] = (char) (encodedChars[index] ^ index * nibbleShift ^ seed);
        }
        return new String(decoded);
    }

    static void initSeed() {
        seed = 8585998737913154230L;
    }

    // Builds a string from running differences read out of the table.
    private static String decodeString(short xorKey, short increment, int length) {
        int cipherIndex = 0;
        // The read position starts at 70 minus xorKey and advances by one before each read, so the
        // first delta comes from encoded[71 - xorKey].
        int consumed = 70 - xorKey;
        int value = length + 101;
        // The output length is 34 minus increment. For example, an increment of 27 gives 7 bytes.
        final int bound = 34 - increment;
        final byte[] encoded = tableBytes;
        final byte[] decoded = new byte[bound];
        final int finalIndex = bound - 1;
        if (encoded == null) {
            // When tableBytes is missing, the start value is changed to finalIndex - value + 2.
            value = finalIndex + -value + 2;
        }
        while (true) {
            decoded[cipherIndex] = (byte) value;
            consumed++;
            if (cipherIndex == finalIndex) {
                // The hibyte constructor sets each char's high byte to 0, so every char takes its
                // value from one byte alone.
                return new String(decoded, 0);
            }
            final byte delta = encoded[consumed];
            cipherIndex++;
            // Each byte is the previous one minus the delta plus 2. For example, a start of 106
            // and a delta of 3 give 105 next.
            value = value + -delta + 2;
        }
    }

    static void initState() {
        offset = 0;
        mixer = 0L;
        mask = '\u13ee';
    }

    private static void initTables() {
        tableBytes = new byte[] {};
        base = 243;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
