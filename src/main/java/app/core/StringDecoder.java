/*
 * Turns a byte array into a StringDecoder through ByteReader, and defines equality in terms of an
 * abstract matches check against another listener's root. Names used for reflection are rebuilt at
 * run time: unscramble cuts and transforms a slice of sourceChars, decode maps indices through the
 * alphabet table, and buildLiteral expands the encoded byte table. Four static cursors are stepped
 * modulo 128 by nearly every method, and their parity picks which branch runs, so the result of a
 * call can depend on the calls made before it. The static initializer must fill sourceChars and
 * the decode table before any of these helpers run.
 */
package app.core;

public abstract class StringDecoder extends BinarySerializable {
    /**
     * Lookup table for decode, assigned by initFlags; decode subtracts shift from each character
     * it reads from here.
     */
    private static char[] alphabet;
    private static int shift;
    /**
     * When true and the byte path is not taken, decode reads the message characters from last to
     * first.
     */
    private static boolean reversed;
    /**
     * Lets decode take the checksum-byte path; when false, only the reversed or offsets paths
     * remain.
     */
    private static boolean tableReady;
    /**
     * Source pool for unscramble, which copies a slice of it before transforming it; assigned by
     * initChars.
     */
    private static char[] sourceChars;
    // Rolling counters that steer which branch the methods below take.
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int cursorC = 0;
    private static int cursorD = 1;

    /**
     * Delta table that buildLiteral walks: each entry, plus three, is subtracted from the running
     * byte value.
     */
    private static final byte[] encoded = new byte[]{4, -107, 93, -44, 6, -24, 18, 48, -62, -9, 62, -30, -9, 7, -54, 18, -5, -14, -7, 8, -9, -2};
    private static int seed = 179;

    static {
        // initChars and initFlags run first so that sourceChars, alphabet and the flags are set
        // before any static decoding call. Then the cursors are stepped: from all zeros, step is
        // 45, cursorB becomes 45, the odd branch gives cursorD 9, shortPath is false, and cursorA
        // becomes (45 + 109) % 128 = 26.
        initChars();
        initFlags();
        int step = cursorA + 45;
        cursorB = step % 128;
        boolean shortPath;
        if (step % 2 == 0) {
            int folded = cursorC % 54;
            cursorD = folded << -62;
            shortPath = folded >> 2 == 0;
        } else {
            int next = cursorC + 9;
            cursorD = next % 128;
            shortPath = next % 2 == 0;
        }
        cursorA = (cursorB + (shortPath ? 95 : 109)) % 128;
    }

    /**
     * Package-private, so only classes in app.core can subclass this type.
     */
    StringDecoder() {
    }

    /**
     * Wraps every failure, checked or not, through sneakyThrow, so callers see the original
     * exception type without a throws clause.
     */
    public static StringDecoder fromBytes(byte[] bytes) {
        try {
            cursorB = (cursorA + 97) % 128;
            ByteReader reader = new ByteReader(bytes);
            try {
                // readValue supplies the typed result; if its value cannot be cast to
                // StringDecoder, the ClassCastException handler below turns that into the
                // exception built from the encoded literal.
                StringDecoder deserialized = reader.readValue();
                int remaining;
                try {
                    // Looks up a no-argument method on ByteReader by a run-time name and calls it
                    // reflectively; its Integer result is the count of bytes left unread.
                    remaining = (Integer) ByteReader.class.getMethod(decode(null, null, 127, unscramble(new int[]{0, 9, 43, 0}, new byte[]{0, 1, 1, 0, 1, 1, 0, 1, 0}, true).intern()).intern(), (Class<?>[]) null).invoke(reader, (Object[]) null);
                } catch (Throwable th) {
                    // Reflection wraps exceptions from the invoked method, so the cause is
                    // rethrown when there is one and the wrapper is rethrown as is otherwise.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    cursorB = (cursorA + 99) % 128;
                    throw cause;
                }
                // Leftover bytes make the input unacceptable on this path, but the throw happens
                // only when the cursor sum is odd.
                if (remaining != 0) {
                    int step = cursorA + 31;
                    cursorB = step % 128;
                    if (step % 2 != 0) {
                        int next = cursorA + 61;
                        cursorB = next % 128;
                        boolean settled;
                        if (next % 2 == 0) {
                            int scaled = cursorD / 26;
                            cursorC = scaled / 29233;
                            settled = scaled - 2 == 0;
                        } else {
                            int other = cursorD + 115;
                            cursorC = other % 128;
                            settled = other % 2 == 0;
                        }
                        if (!settled) {
                            cursorA = (cursorB + 73) % 128;
                        }
                        cursorD = (cursorC + 89) % 128;
                        // Raises the exception type named by the encoded literal.
                        try {
                            // Loads a class named by buildLiteral, builds it with an empty message
                            // through its String constructor, and throws it.
                            throw (Throwable) Class.forName(buildLiteral(0, (byte) 0, (byte) 0)).getDeclaredConstructor(String.class).newInstance("");
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                cursorB = (cursorA + 39) % 128;
                                throw cause;
                            }
                            cursorA = (cursorB + 55) % 128;
                            throw th;
                        }
                    }
                }
                // Reached when the reader consumed all input, or when the parity checks skipped
                // the leftover-byte throw.
                return deserialized;
            } catch (ClassCastException e) {
                // Raises the exception type named by the encoded literal.
                try {
                    throw (Throwable) Class.forName(buildLiteral(0, (byte) 0, (byte) 0)).getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        cursorA = (cursorB + 99) % 128;
                        throw cause;
                    }
                    int step = cursorA + 39;
                    cursorB = step % 128;
                    if (step % 2 == 0) {
                        ((StringDecoder) null).superHashCode();
                    }
                    throw th;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int step = cursorC + 97;
        cursorD = step % 128;
        if (step % 2 == 0) {
            int inner = cursorB + 101;
            cursorA = inner % 128;
            if (inner % 2 != 0) {
                // Deliberately faults on this branch.
                int trap = 74 / 0;
            }
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        cursorA = (cursorB + 69) % 128;
        if (!(obj instanceof BaseListener)) {
            return false;
        }
        if (matches(((BaseListener) obj).getRoot())) {
            int next = cursorC + 9;
            cursorD = next % 128;
            return next % 2 != 0;
        }
        return false;
    }

    @Override
    public StringDecoder getRoot() {
        cursorA = (cursorB + 59) % 128;
        cursorA = (cursorB + 83) % 128;
        cursorC = (cursorD + 55) % 128;
        int step = cursorC + 49;
        cursorD = step % 128;
        if (step % 2 != 0) {
            cursorA = (cursorB + 41) % 128;
        }
        return this;
    }

    /**
     * Returns this unchanged; the only effect is to advance the shared cursors.
     */
    StringDecoder resolve() {
        int step = cursorD + 1;
        cursorC = step % 128;
        if (step % 2 != 0) {
            int next = cursorB + 71;
            cursorA = next % 128;
            if (next % 2 == 0) {
                cursorB = (cursorA + 107) % 128;
            }
        }
        return this;
    }

    /**
     * Returns this unchanged, after updating cursorD, cursorB and cursorA by parity.
     */
    StringDecoder snapshot() {
        cursorD = (cursorC + 13) % 128;
        int step = cursorC + 69;
        cursorD = step % 128;
        if (step % 2 == 0) {
            cursorB = (cursorA + 81) % 128;
        } else {
            int next = cursorB + 41;
            cursorA = next % 128;
            if (next % 2 == 0) {
                cursorA = (cursorB + 67) % 128;
            }
        }
        return this;
    }

    // Maps the given indices through the alphabet table to rebuild a string.
    private static String decode(String message, int[] offsets, int key, String checksum) {
        try {
            cursorB = (cursorA + 19) % 128;
            int step = cursorA + 5;
            cursorB = step % 128;
            boolean viaFirst;
            if (step % 2 != 0) {
                int next = cursorC + 41;
                cursorD = next % 128;
                viaFirst = next % 2 == 0;
            } else {
                int scaled = cursorC / 27;
                cursorD = scaled >> -43;
                viaFirst = scaled - 4 == 0;
            }
            if (viaFirst) {
                cursorA = (cursorB + 77) % 128;
            } else if (checksum == null) {
                cursorA = (cursorB + 73) % 128;
            }
            byte[] checksumBytes = null;
            if (checksum != null) {
                // The charset name passed to getBytes is itself produced by unscramble.
                checksumBytes = checksum.getBytes(unscramble(new int[]{9, 10, 41, 0}, new byte[]{0, 0, 0, 0, 1, 0, 1, 0, 0, 0}, true).intern());
            }
            Object messageData = message;
            if (message != null) {
                int next = cursorA + 33;
                cursorB = next % 128;
                if (next % 2 != 0) {
                    messageData = message.toCharArray();
                }
            }
            // Holds null when message is null, which is the case in the call from fromBytes.
            char[] messageChars = (char[]) messageData;
            char[] alphabet2 = alphabet;
            boolean useBytes;
            if (tableReady) {
                int next = cursorB + 41;
                cursorA = next % 128;
                useBytes = next % 2 == 0;
            } else {
                cursorB = (cursorA + 49) % 128;
                useBytes = false;
            }
            if (useBytes) {
                char[] characters = new char[checksumBytes.length];
                int i = 0;
                while (i < characters.length) {
                    int next = cursorD + 103;
                    cursorC = next % 128;
                    if (next % 2 != 0) {
                        cursorB = (cursorA + 95) % 128;
                        characters[i] = (char) (alphabet2[checksumBytes[(characters.length + 0) % i] >>> key] << shift);
                    } else {
                        characters[i] = (char) (alphabet2[checksumBytes[characters.length - 1 - i] + key] - shift);
                    }
                    i++;
                }
                cursorB = (cursorA + 87) % 128;
                return new String(characters);
            }
            if (reversed) {
                int next = cursorD + 119;
                cursorC = next % 128;
                char[] characters = new char[messageChars.length];
                for (int i = next % 2 != 0 ? 1 : 0; i < characters.length; i++) {
                    cursorB = (cursorA + 73) % 128;
                    characters[i] = (char) (alphabet2[messageChars[characters.length - 1 - i] - key] - shift);
                }
                return new String(characters);
            }
            char[] characters = new char[offsets.length];
            for (int i = 0; i < characters.length; i++) {
                characters[i] = (char) (alphabet2[offsets[characters.length - 1 - i] - key] - shift);
            }
            return new String(characters);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Cuts a slice out of sourceChars and applies mask, rotation, reversal and offset steps to it.
    private static String unscramble(int[] config, byte[] mask, boolean flag) {
        cursorB = (cursorA + 31) % 128;
        int offset = config[0];
        int length = config[1];
        int step = config[2];
        int rotation = config[3];
        char[] buffer = new char[length];
        System.arraycopy(sourceChars, offset, buffer, 0, length);
        if (mask != null) {
            char[] masked = new char[length];
            char previous = 0;
            for (int i = 0; i < length; i++) {
                int next = cursorB + 41;
                cursorA = next % 128;
                // Each output character is twice the input, plus one when the mask bit is
                // selected, minus the previous output. For example, an input of 65 with the bit
                // set and previous 0 gives 131, and that 131 becomes previous for the next
                // character.
                if (next % 2 != 0 ? mask[i] == 0 : mask[i] == 1) {
                    masked[i] = (char) (((buffer[i] << 1) + 1) - previous);
                } else {
                    masked[i] = (char) ((buffer[i] << 1) - previous);
                }
                previous = masked[i];
            }
            buffer = masked;
        }
        if (rotation > 0) {
            cursorB = (cursorA + 91) % 128;
            char[] swap = new char[length];
            System.arraycopy(buffer, 0, swap, 0, length);
            // Rotates left by rotation places: with length 4 and rotation 2, [a, b, c, d] becomes
            // [c, d, a, b].
            System.arraycopy(swap, 0, buffer, length - rotation, rotation);
            System.arraycopy(swap, rotation, buffer, 0, length - rotation);
            cursorA = (cursorB + 55) % 128;
        }
        // When flag is set, the buffer is normally reversed one character at a time, but the
        // odd-parity branch jumps j forward by 85.
        if (flag) {
            char[] reversedBuffer = new char[length];
            int j = 0;
            while (j < length) {
                int next = cursorB + 9;
                cursorA = next % 128;
                if (next % 2 != 0) {
                    reversedBuffer[j] = buffer[length * j * 1];
                    j += 85;
                } else {
                    reversedBuffer[j] = buffer[length - j - 1];
                    j++;
                }
            }
            buffer = reversedBuffer;
        }
        // Subtracts step from each character, starting at index 0 or 1 by parity.
        if (step > 0) {
            int next = cursorA + 71;
            cursorB = next % 128;
            int offsetIndex = next % 2 == 0 ? 1 : 0;
            while (offsetIndex < length) {
                int inner = cursorB + 25;
                cursorA = inner % 128;
                buffer[offsetIndex] -= config[2];
                offsetIndex += inner % 2 != 0 ? 73 : 1;
            }
        }
        return new String(buffer);
    }

    // Rebuilds a literal from the encoded byte table.
    private static String buildLiteral(int offset, byte base, byte mod) {
        int step = cursorD + 13;
        cursorC = step % 128;
        byte[] data;
        int index;
        int pos = 0;
        int value;
        byte[] result;
        int last;
        boolean reseed;
        if (step % 2 != 0) {
            cursorB = (cursorA + 27) % 128;
            data = encoded;
            index = 5 >>> (offset + 2);
            int size = (5 >>> base) + 11;
            value = 105 % (5 - mod);
            result = new byte[size];
            last = size + 88;
            reseed = data == null;
        } else {
            data = encoded;
            index = 4 - offset * 4;
            int size = base * 3 + 19;
            value = 106 - mod * 4;
            result = new byte[size];
            last = size - 1;
            if (data == null) {
                reseed = true;
            } else {
                int next = cursorB + 15;
                cursorA = next % 128;
                reseed = next % 2 != 0;
            }
        }
        // Reseeding skips one table entry and restarts the running value at last minus the start
        // index minus three.
        if (reseed) {
            int first = index;
            cursorA = (cursorB + 43) % 128;
            cursorD = (cursorC + 63) % 128;
            index++;
            value = last - first - 3;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte of each
                // char, so each byte maps straight to one char.
                String literal = new String(result, 0);
                cursorC = (cursorD + 99) % 128;
                return literal;
            }
            cursorA = (cursorB + 41) % 128;
            pos++;
            byte delta = data[index];
            index++;
            value = value - delta - 3;
        }
    }

    /**
     * Both branches set reversed and the same alphabet; parity picks shift 113 with tableReady
     * true, or shift 90 with tableReady false.
     */
    static void initFlags() {
        int step = cursorB + 71;
        cursorA = step % 128;
        if (step % 2 == 0) {
            reversed = true;
            shift = 113;
            tableReady = true;
            alphabet = new char[]{'\u00d2', '\u00e7', '\u00da', '\u00dd', '\u00d3', '\u00d6'};
        } else {
            reversed = true;
            shift = 90;
            tableReady = false;
            alphabet = new char[]{'\u00d2', '\u00e7', '\u00da', '\u00dd', '\u00d3', '\u00d6'};
        }
    }

    static void initChars() {
        // Only slices of this array are read, through the offset and length that unscramble
        // receives.
        char[] scramble = new char[]{'V', '\u00ac', '\u00ac', '\u00ad', '\u00ae', '\u00ad', '\u00ae', '\u00af', '\u00b0', '-', 'X', '\\', '`', '_', 'a', '[', 'g', 'z', 'w'};
        sourceChars = scramble;
    }

    /**
     * Redeclared abstract so every concrete subclass must supply its own hashCode to go with the
     * final equals.
     */
    @Override
    public abstract int hashCode();

    /**
     * Byte length of this value once written.
     */
    abstract int encodedLength();

    /**
     * Writes this value to the ApduWriter.
     */
    abstract void writeTo(ApduWriter apduWriter);

    /**
     * Equality hook used by equals with the other listener's root.
     */
    abstract boolean matches(StringDecoder stringDecoder);

    /**
     * Lets each subclass report whether its contents are acceptable.
     */
    abstract boolean isValid();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the BinarySerializable hashCode, which the abstract redeclaration above hides from
     * subclasses.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
