/*
 * Converts key data to and from the A1111000 type through a SecureSession: createCard wraps raw
 * bytes with the session, and extractBytes reads bytes from an A1111000 and unwraps them. When the
 * session throws MdesTokenService.DecryptionException, both methods call a no-argument method on
 * that exception by reflection, looking up its name through decodeString and decodeChars, and then
 * build and throw a Throwable whose class name comes from decodeBytes. Four static counters
 * (stateIndex, stateCounter, cursor, cursorAlt) are advanced by every method, and their parity
 * picks branches, so the static initializer runs before any call and all instances share that
 * state.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;

import app.core.CharMixer;

// Passes key data through a session and raises obfuscated errors when that fails
final class MdesCipherHelper {

    /**
     * Set by initKeys and mixed into every character decodeChars produces; because the result is
     * cast to char, only its low 16 bits reach the output.
     */
    private static long xorKey;
    /**
     * charTable, intKey and offset drive decodeString: each output char is a charTable entry,
     * indexed by a source value shifted by offset, then adjusted by intKey.
     */
    private static char[] charTable;
    private static char charSeed;
    private static int intKey;
    private static int offset;
    /**
     * Both flags are set true by initTables, and no shown code clears them, so decodeString takes
     * its key-byte branch once the class is initialized.
     */
    private static boolean initialized;
    private static boolean flagReady;
    /**
     * Branch-selecting counters. Most updates take a sum modulo 128, and the parity of the new
     * value chooses the path. After the static initializer they hold stateIndex 54, stateCounter
     * 69, cursor 0 and cursorAlt 39.
     */
    private static int stateIndex;
    private static int stateCounter;
    private static int cursor;
    private static int cursorAlt;
    /**
     * Read by decodeBytes as its table of per-byte decrements, indexed by the moving source
     * position.
     */
    private static final byte[] byteTable;
    private static int seed;

    /**
     * Session that supplies wrap and unwrap; it is set only by the constructor.
     */
    SecureSession codec;

    static {
        stateIndex = 0;
        stateCounter = 1;
        initKeys();
        cursor = 0;
        cursorAlt = 1;
        initTables();
        byteTable = new byte[]{};
        seed = 34;

        // Trace from stateCounter 1 and cursor 0: stateIndex becomes 54 and cursorAlt 39. Because
        // 39 is odd, the else branch sets stateCounter to 49 and then 75 and leaves fault false.
        // The next step makes stateCounter 69, which is odd, so the block under it is skipped.
        int step = stateCounter + 53;
        stateIndex = step % 128;
        step = cursor + 39;
        cursorAlt = step % 128;
        boolean fault;
        if (step % 2 == 0) {
            int next = stateCounter + 29;
            stateIndex = next % 128;
            fault = true;
        } else {
            int next = stateIndex + 123;
            stateCounter = next % 128;
            next = stateIndex + 21;
            stateCounter = next % 128;
            fault = false;
        }
        if (!fault) {
            int next = stateIndex + 15;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                // deliberate arithmetic fault
                int trap = 9 / 0;
            }
        } else {
            // deliberate null dereference
            ((MdesCipherHelper) null).hashCode();
            int next = stateCounter + 73;
            stateIndex = next % 128;
        }
    }

    MdesCipherHelper(SecureSession sess) {
        codec = sess;
    }

    /**
     * Returns the wrapped bytes as an A1111000. If wrap throws DecryptionException, every path
     * after the catch ends in a throw, so the method never returns normally in that case.
     */
    A1111000 createCard(byte[] data) {
        A1111000 result;
        try {
            result = new A1111000(codec.wrap(data));
        } catch (MdesTokenService.DecryptionException tex) {
            try {
                // Finds a public no-argument method on the exception class, named by decodeString,
                // and invokes it on the caught exception. The catch below unwraps an
                // InvocationTargetException so that the invoked method's own exception propagates.
                MdesTokenService.DecryptionException.class
                        .getMethod(decodeString(null, null, 127,
                                decodeChars(1004075519, new char[]{}, '\ucd1c', new char[]{}, new char[]{})
                                        .intern()).intern(), (Class<?>[]) null)
                        .invoke(tex, (Object[]) null);
            } catch (Throwable e) {
                // A failure inside the invoked method arrives wrapped with a cause, while a lookup
                // failure usually has none and is rethrown as it stands.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            int step = stateIndex + 47;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                int scaled = cursorAlt * 6;
                cursor = scaled / 4759;
            } else {
                int next = cursorAlt + 109;
                cursor = next % 128;
            }
            step = stateCounter + 53;
            stateIndex = step % 128;
            step = cursorAlt + 107;
            cursor = step % 128;
            try {
                byte nameSeed = byteTable[12];
                // Loads a class named by decodeBytes, creates it with an empty message through its
                // String constructor and throws it. The catch then rethrows that Throwable itself,
                // since it has no cause, or the cause of any reflection failure.
                throw (Throwable) Class.forName(decodeBytes(nameSeed, nameSeed, nameSeed))
                        .getDeclaredConstructor(String.class)
                        .newInstance(new Object[]{""});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw sneakyThrow(e);
                }
                int next = stateIndex + 71;
                stateCounter = next % 128;
                throw sneakyThrow(cause);
            }
        }
        int step = stateIndex + 71;
        stateCounter = step % 128;
        return result;
    }

    /**
     * Reads the A1111000's bytes through A1001011 and unwraps them with codec. A
     * DecryptionException follows the same reflective path as in createCard and always ends in a
     * throw.
     */
    byte[] extractBytes(A1111000 key) {
        int step = stateCounter + 3;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            int next = cursorAlt + 55;
            cursor = next % 128;
        } else {
            int next = cursorAlt / 94;
            cursor = next * 28186;
        }
        byte[] result;
        try {
            result = codec.unwrap(key.A1001011());
        } catch (MdesTokenService.DecryptionException tex) {
            try {
                MdesTokenService.DecryptionException.class
                        .getMethod(decodeString(null, null, 127,
                                decodeChars(1004075519, new char[]{}, '\ucd1c', new char[]{}, new char[]{})
                                        .intern()).intern(), (Class<?>[]) null)
                        .invoke(tex, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    int next = stateIndex + 81;
                    stateCounter = next % 128;
                    if (next % 2 != 0) {
                        throw sneakyThrow(cause);
                    }
                    // deliberate null dereference
                    ((MdesCipherHelper) null).hashCode();
                    throw sneakyThrow(cause);
                }
                int next = stateCounter + 93;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    throw sneakyThrow(e);
                }
                // deliberate arithmetic fault
                int trap = 81 / 0;
                throw sneakyThrow(e);
            }
            try {
                byte nameSeed = byteTable[12];
                throw (Throwable) Class.forName(decodeBytes(nameSeed, nameSeed, nameSeed))
                        .getDeclaredConstructor(String.class)
                        .newInstance(new Object[]{""});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }
        step = cursorAlt + 25;
        cursor = step % 128;
        return result;
    }

    /**
     * Builds a string from one of three sources, chosen by the flags: the bytes of keyStr when
     * initialized is set, the chars of dataStr when flagReady is set, and otherwise randoms. On
     * the common path, output char i comes from the source element at n-1-i, so the source is read
     * back to front.
     */
    private static String decodeString(String dataStr, int[] randoms, int offset, String keyStr) {
        int step = cursor + 7;
        cursorAlt = step % 128;
        byte[] key = null;
        if (keyStr != null) {
            if (step % 2 != 0) {
                int next = stateCounter + 19;
                stateIndex = next % 128;
            }
            int next = cursorAlt + 37;
            cursor = next % 128;
            try {
                // keyStr is encoded with a charset whose name comes from decodeChars; an
                // UnsupportedEncodingException is rethrown unchecked.
                key = keyStr.getBytes(decodeChars(0, new char[]{}, '\0',
                        new char[]{}, new char[]{}).intern());
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
            if (next % 2 != 0) {
                // deliberate null dereference
                ((MdesCipherHelper) null).hashCode();
            }
        }

        char[] data = null;
        if (dataStr != null) {
            int next = cursorAlt + 123;
            cursor = next % 128;
            data = dataStr.toCharArray();
            if (next % 2 == 0) {
                int inner = stateIndex + 79;
                stateCounter = inner % 128;
                if (inner % 2 == 0) {
                    // deliberate arithmetic fault
                    int trap = 51 / 0;
                }
            }
        }

        char[] charTableValue = charTable;
        int offsetMask = intKey;

        // On this path key must be non-null, so keyStr must not be null, or key.length throws
        // NullPointerException.
        if (initialized) {
            int next = stateIndex + 61;
            stateCounter = next % 128;
            int n = key.length;
            char[] chars = new char[n];
            int i = 0;
            while (i < n) {
                int inner = stateIndex + 21;
                stateCounter = inner % 128;
                if (inner % 2 == 0) {
                    chars[i] = (char) (charTableValue[key[n >> 0 >> i] - offset] >> offsetMask);
                    i += 43;
                } else {
                    // Example: with n 3 and offset 0, i 0 reads key[2] and i 1 reads key[1], and
                    // each char is that charTable entry minus intKey (46).
                    chars[i] = (char) (charTableValue[key[n - 1 - i] + offset] - offsetMask);
                    i++;
                }
                int tail = cursorAlt + 43;
                cursor = tail % 128;
            }
            return new String(chars);
        }

        if (flagReady) {
            int next = cursorAlt + 49;
            cursor = next % 128;
            int n = data.length;
            char[] chars = new char[n];
            // When next is odd, index 0 is skipped and chars[0] stays '\0'.
            int i = next % 2 != 0 ? 1 : 0;
            while (i < n) {
                int inner = stateCounter + 49;
                stateIndex = inner % 128;
                chars[i] = (char) (charTableValue[data[n - 1 - i] - offset] - offsetMask);
                i++;
            }
            return new String(chars);
        }

        // Reached only with both flags false; randoms must then be non-null.
        int n = randoms.length;
        char[] chars = new char[n];
        int i = 0;
        int next = stateCounter + 15;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int shifted = cursor >> 56;
            cursorAlt = shifted - 23581;
        } else {
            int shifted = cursor + 109;
            cursorAlt = shifted % 128;
        }
        while (i < n) {
            int inner = stateCounter + 81;
            stateIndex = inner % 128;
            if (inner % 2 == 0) {
                chars[i] = (char) (charTableValue[randoms[n - 1 - i] - offset] - offsetMask);
                i++;
            } else {
                chars[i] = (char) (charTableValue[randoms[n % 1 >>> i] % offset] / offsetMask);
                i += 75;
            }
        }
        String result = new String(chars);
        next = stateIndex + 113;
        stateCounter = next % 128;
        next = cursor + 95;
        cursorAlt = next % 128;
        if (next % 2 == 0) {
            int inner = stateCounter + 15;
            stateIndex = inner % 128;
        }
        return result;
    }

    /**
     * Clones seedState and seedKey so the caller's arrays stay unchanged, seeds the copies with
     * mask and salt, and lets CharMixer.advance update both copies before each char is combined.
     * seedKey needs at least 1 element and seedState at least 3, or the seeding lines throw
     * ArrayIndexOutOfBoundsException.
     */
    private static String decodeChars(int salt, char[] seedState, char mask, char[] input, char[] seedKey) {
        int step = stateCounter + 123;
        stateIndex = step % 128;
        char[] key = seedKey.clone();
        char[] state = seedState.clone();
        key[0] ^= mask;
        state[2] += (char) salt;
        int n = input.length;
        char[] out = new char[n];
        int i = 0;
        while (i < n) {
            int inner = stateCounter + 65;
            stateIndex = inner % 128;
            if (inner % 2 != 0) {
                CharMixer.advance(key, state, i);
                out[i] = (char) (int) ((input[i] & key[i / 3 + 2] | xorKey) - offset - charSeed);
                i += 52;
            } else {
                CharMixer.advance(key, state, i);
                // XORs the input char with key[(i+3)%4], xorKey, offset and charSeed. Applying the
                // same XOR a second time returns the original char.
                out[i] = (char) (int) (input[i] ^ key[(i + 3) % 4] ^ xorKey ^ offset ^ charSeed);
                i++;
            }
        }
        return new String(out);
    }

    /**
     * Sets the values that decodeChars mixes in. With offset 0 and charSeed '\0', those two terms
     * leave each char unchanged, so only xorKey and the CharMixer key stream alter the output.
     */
    static void initKeys() {
        charSeed = '\0';
        xorKey = -5642155907483017161L;
        offset = 0;
    }

    /**
     * Produces 38 - 2*seedSwapped bytes. The first is 106 - 4*i, and each later byte is the
     * previous value minus table[source] minus 3, where source starts at 3 - 3*seedArg and moves
     * up one before each read. Example: with all arguments 1, the length is 36, out[0] is 102 and
     * out[1] is 102 - table[1] - 3.
     */
    private static String decodeBytes(int seedArg, byte seedSwapped, int i) {
        int step = stateIndex + 75;
        stateCounter = step % 128;
        int value = 106 - i * 4;
        int length = 38 - seedSwapped * 2;
        int source = 3 - seedArg * 3;
        byte[] table = byteTable;
        int idx = 0;
        byte[] out = new byte[length];
        int limit = length - 1;
        int delta;
        // With a null table, this branch writes no first byte. value starts at limit, and the
        // first loop step subtracts source itself rather than a table entry.
        if (table == null) {
            int next = cursor + 1;
            cursorAlt = next % 128;
            if (next % 2 == 0) {
                int inner = stateCounter + 103;
                stateIndex = inner % 128;
            }
            value = limit;
            delta = source;
        } else {
            out[idx] = (byte) value;
            source++;
            if (idx == limit) {
                return new String(out, 0);
            }
            idx++;
            delta = table[source];
        }
        while (true) {
            value = value - delta - 3;
            int next = stateIndex + 31;
            stateCounter = next % 128;
            next = cursor + 41;
            cursorAlt = next % 128;
            if (next % 2 == 0) {
                int inner = stateIndex + 57;
                stateCounter = inner % 128;
            } else {
                int inner = stateIndex + 125;
                stateCounter = inner % 128;
            }
            out[idx] = (byte) value;
            source++;
            // Stops after writing index limit, so exactly length bytes are filled. new String(out,
            // 0) maps each byte to a char with a zero high byte.
            if (idx == limit) {
                break;
            }
            idx++;
            delta = table[source];
        }
        return new String(out, 0);
    }

    /**
     * Sets the values decodeString reads. Because initialized becomes true here, decodeString uses
     * its key-byte branch from then on.
     */
    static void initTables() {
        int step = stateCounter + 77;
        stateIndex = step % 128;
        flagReady = true;
        intKey = 46;
        initialized = true;
        charTable = new char[]{};
        step = stateCounter + 53;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            // deliberate null dereference
            ((MdesCipherHelper) null).hashCode();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves without
        // a throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), which tells the compiler that the path ends there.
        throw (T) thrown;
    }
}
