/*
 * Converts between Short values and their ByteSequence form. setHandle stores a sequence and
 * derives the short value from its bytes through BitUtils, while createHandle builds a sequence
 * from hex text that decodeChars and unscramble recover from the static charTable and charKey.
 * isValid reads the current value by reflection through a method name that decodeText recovers
 * from textTable. Every method also advances the shared static counters stepCount, stepMark,
 * branchCount and branchMark, which only choose between arithmetic branches; instances come from
 * provider's factory because the no-argument constructor is private.
 */
package com.sylatix.bytes.codec;

import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;

/**
 * Codec implementation for <code>Short</code> types.
 */
public class ShortCodec extends BaseHolder<Short> {

    /**
     * XOR key for unscramble, set once by initKey during class initialisation.
     */
    private static long charKey;
    /**
     * Source characters that decodeChars slices, set by initCharTable during class initialisation.
     */
    private static char[] charTable;
    /**
     * Shared counter, normally kept as a sum taken modulo 128, whose parity picks which branch
     * runs in most methods.
     */
    private static int stepCount;
    private static int stepMark;
    private static int branchCount;
    private static int branchMark;
    /**
     * Delta table that decodeText walks to rebuild byte strings.
     */
    private static final byte[] textTable;
    private static int textSeed;

    static {
        // The counters are seeded before initCharTable and initKey run, because those methods read
        // and update them.
        stepCount = 0;
        stepMark = 1;
        initCharTable();
        branchCount = 0;
        branchMark = 1;
        initKey();
        textTable = new byte[]{};
        textSeed = 235;
        // With branchMark seeded at 1, next is 40 and branchCount 40; 40 is even, so the else
        // branch runs and stepCount becomes 1 + 93 = 94.
        int next = branchMark + 39;
        branchCount = next % 128;
        if (next % 2 != 0) {
            int step = stepMark + 53;
            stepCount = step % 128;
            step = stepCount + 113;
            stepMark = step % 128;
        } else {
            int step = stepMark + 93;
            stepCount = step % 128;
        }
    }

    /**
     * The marker argument is ignored; this constructor only gives the factory in provider a way to
     * reach the private no-argument constructor.
     */
    ShortCodec(byte marker) {
        this();
    }

    @Override
    public final ByteSequence createHandle() {
        int next = stepCount + 105;
        stepMark = next % 128;
        next = stepCount + 105;
        stepMark = next % 128;
        next = stepMark + 89;
        stepCount = next % 128;
        boolean taken;
        // With stepCount at 94 after class initialisation, stepMark becomes 71 and then next is 71
        // + 89 = 160, stepCount 32, so this even sum takes the else branch.
        if (next % 2 != 0) {
            int branch = branchCount - 83;
            branchMark = branch / 192;
            taken = branch % 4 == 0;
        } else {
            int branch = branchCount + 13;
            branchMark = branch % 128;
            taken = branch % 2 == 0;
        }
        if (taken) {
            int step = stepMark + 23;
            stepCount = step % 128;
        } else {
            int step = stepMark + 51;
            stepCount = step % 128;
        }
        // decodeChars runs first, and its output is interned and passed to unscramble, whose
        // interned output is then parsed as hex.
        ByteSequence handle = ByteSequence.fromHex(unscramble(decodeChars(false, new byte[]{}, new int[]{}).intern()).intern());
        next = branchMark + 25;
        branchCount = next % 128;
        if (next % 2 != 0) {
            int step = stepCount + 7;
            stepMark = step % 128;
            // Deliberately dereferences null on this path
            ((ShortCodec) null).superHashCode();
        }
        return handle;
    }

    private ShortCodec() {
    }

    /**
     * Returns a <code>Factory</code> for the <code>ShortCodec</code>.
     *
     * @return  Factory<Short>
     */
    public static Factory<Short> provider() {
        // The anonymous factory declares its own stepCount and stepMark, which shadow the outer
        // fields, so createHolder never touches the codec's counters.
        Factory<Short> factory = new Factory<Short>() {
            private static int stepCount = 0;
            private static int stepMark = 1;

            @Override
            public final BaseHolder<Short> createHolder() {
                // Each call yields a new codec with no handle or value set yet; setHandle must run
                // before the value is read.
                ShortCodec codec = new ShortCodec((byte) 0);
                int next = stepCount + 39;
                stepMark = next % 128;
                return codec;
            }
        };
        // Only the outer counters change here; the same factory instance is returned whichever
        // branch runs.
        int next = stepCount + 73;
        stepMark = next % 128;
        next = stepCount + 19;
        stepMark = next % 128;
        boolean done;
        if (next % 2 != 0) {
            int branch = branchCount + 87;
            branchMark = branch % 128;
            done = branch % 2 == 0;
        } else {
            int branch = branchCount >>> 13;
            branchMark = branch * 31916;
            done = branch - 5 == 0;
        }
        if (!done) {
            int step = stepCount + 49;
            stepMark = step % 128;
        }
        return factory;
    }

    @Override
    public final void setHandle(ByteSequence handle) {
        // For example, with stepMark at 1, next is 78 and stepCount 78; 78 is even, so the first
        // branch runs.
        int next = stepMark + 77;
        stepCount = next % 128;
        boolean extraStep;
        if (next % 2 == 0) {
            int branch = branchMark + 51;
            branchCount = branch % 128;
            extraStep = branch % 2 != 0;
        } else {
            int branch = branchMark / 96;
            branchCount = branch / 14566;
            extraStep = branch / 3 != 0;
        }
        if (extraStep) {
            int step = stepMark + 59;
            stepCount = step % 128;
        }
        super.setHandle(handle);
        // BitUtils.toInt turns the handle's bytes into an int, and the cast to short keeps only
        // its low 16 bits.
        super.setValue(Short.valueOf((short) BitUtils.toInt(handle.toBytes())));
        next = branchCount + 89;
        branchMark = next % 128;
        if (next % 2 == 0) {
            int step = stepMark + 123;
            stepCount = step % 128;
        } else {
            int step = stepCount + 1;
            stepMark = step % 128;
        }
    }

    // Accepts only a fixed set of values
    public final boolean isValid() {
        try {
            int next = branchCount + 77;
            branchMark = next % 128;
            short current;
            try {
                // Looks up a no-argument method of Number whose name decodeText produces, invokes
                // it on value, and unboxes the result as a short.
                current = (Short) Number.class.getMethod(decodeText((short) 0, 0, (byte) 0), null).invoke(value, null);
            } catch (Throwable t) {
                // A reflective call wraps any exception thrown by the target, so its cause is
                // rethrown when present, and otherwise the reflection error itself.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // A match on 16657 skips every later check and returns true.
            if (current != 16657) {
                next = branchCount + 49;
                branchMark = next % 128;
                if (next % 2 != 0) {
                    int step = stepCount + 109;
                    stepMark = step % 128;
                }
                try {
                    current = (Short) Number.class.getMethod(decodeText((short) 0, 0, (byte) 0), null).invoke(value, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // A match on 16689 falls through to the final return true.
                if (current == 16689) {
                    int step = stepCount + 41;
                    stepMark = step % 128;
                } else {
                    int step = stepMark + 99;
                    stepCount = step % 128;
                    try {
                        current = (Short) Number.class.getMethod(decodeText((short) 0, 0, (byte) 0), null).invoke(value, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // A match on 18308 also returns true; only when it fails does the last
                    // comparison decide.
                    if (current != 18308) {
                        next = branchCount + 3;
                        branchMark = next % 128;
                        if (next % 2 == 0) {
                            // Deliberately dereferences null on this path
                            ((ShortCodec) null).superHashCode();
                        } else {
                            step = stepCount + 91;
                            stepMark = step % 128;
                            step = stepCount + 95;
                            stepMark = step % 128;
                        }
                        boolean matches;
                        try {
                            matches = ((Short) Number.class.getMethod(decodeText((short) 0, 0, (byte) 0), null)
                                    .invoke(value, null)).shortValue() == 29987;
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause == null) {
                                throw t;
                            }
                            step = stepMark + 49;
                            stepCount = step % 128;
                            if (step % 2 == 0) {
                                throw cause;
                            }
                            // Deliberately dereferences null on this path
                            int trap = ((Object[]) null).length;
                            throw cause;
                        }
                        if (!matches) {
                            return false;
                        }
                    }
                }
            }
            return true;
        } catch (Throwable t) {
            // Passes any checked throwable on unchanged, without wrapping it, so callers see the
            // original exception type.
            throw sneakyThrow(t);
        }
    }

    // XOR-decodes a string using its first char and charKey
    private static String unscramble(String x) {
        int next = stepCount + 65;
        stepMark = next % 128;
        next = branchCount + 27;
        branchMark = next % 128;
        if (next % 2 == 0) {
            int step = stepMark + 69;
            stepCount = step % 128;
        }
        char[] charArray = null;
        if (x != null) {
            int step = stepCount + 59;
            stepMark = step % 128;
            if (step % 2 != 0) {
                int branch = branchCount + 77;
                branchMark = branch % 128;
            } else {
                branchMark = (branchCount - 63) * 8519;
            }
            charArray = x.toCharArray();
        }
        char first = charArray[0];
        // The first char serves only as the key multiplier, so the output is one char shorter than
        // the input.
        char[] result = new char[charArray.length - 1];
        int index = 1;
        next = branchMark + 91;
        branchCount = next % 128;
        while (index < charArray.length) {
            result[index - 1] = (char) (int) (charArray[index] ^ index * first ^ charKey);
            index++;
            int branch = branchCount + 71;
            branchMark = branch % 128;
            if (branch % 2 != 0) {
                int step = stepMark + 1;
                stepCount = step % 128;
            }
        }
        return new String(result);
    }

    // Decodes a slice of charTable described by table (start, length, shift, rotation)
    private static String decodeChars(boolean reverse, byte[] mask, int[] table) {
        int start = table[0];
        int length = table[1];
        int shift = table[2];
        int rotation = table[3];
        char[] source = charTable;
        char[] result = new char[length];
        System.arraycopy(source, start, result, 0, length);
        if (mask != null) {
            int next = stepMark + 33;
            stepCount = next % 128;
            char[] decoded = new char[length];
            char previous = '\0';
            for (int index = 0; index < length; index++) {
                if (mask[index] == 1) {
                    int step = stepCount + 109;
                    stepMark = step % 128;
                    if (step % 2 == 0) {
                        // Each decoded char depends on the one decoded just before it, so the mask
                        // pass must run in index order.
                        decoded[index] = (char) (((result[index] >> 1) + 0) * previous);
                    } else {
                        decoded[index] = (char) ((result[index] << 1) + 1 - previous);
                    }
                } else {
                    decoded[index] = (char) ((result[index] << 1) - previous);
                }
                previous = decoded[index];
            }
            result = decoded;
        }
        // Rotates left by rotation positions; for example, with length 5 and rotation 2, "abcde"
        // becomes "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - rotation, rotation);
            System.arraycopy(copy, rotation, result, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            int index = 0;
            while (index < length) {
                int step = stepMark + 81;
                stepCount = step % 128;
                if (step % 2 != 0) {
                    reversed[index] = result[(length >> index) + 1];
                    index += 26;
                } else {
                    reversed[index] = result[length - index - 1];
                    index++;
                }
            }
            result = reversed;
        }
        if (shift > 0) {
            for (int index = 0; index < length; index++) {
                int step = stepMark + 119;
                stepCount = step % 128;
                // The shift is read from table[2], which holds the same value as shift.
                result[index] -= table[2];
            }
        }
        return new String(result);
    }

    static void initKey() {
        int next = stepCount + 9;
        stepMark = next % 128;
        // Runs during class initialisation, before any method uses the key.
        charKey = -6014697306172054360L;
        next = stepCount + 1;
        stepMark = next % 128;
    }

    // Decodes a string from textTable as a running byte sequence
    private static String decodeText(short offset, int seed, byte lengthKey) {
        int next = stepCount + 13;
        stepMark = next % 128;
        boolean firstLayout;
        if (next % 2 != 0) {
            int branch = branchMark + 11;
            branchCount = branch % 128;
            firstLayout = branch % 2 != 0;
        } else {
            int shifted = branchMark >> 9;
            branchCount = shifted / 20501;
            firstLayout = shifted << 4 != 0;
        }
        byte[] table;
        int position;
        int index;
        int current;
        byte[] out;
        int last;
        if (firstLayout) {
            table = textTable;
            position = (4 >> offset) + 54;
            int length = 5 / lengthKey + 112;
            index = 1;
            current = 68 << seed * 2;
            out = new byte[length];
            last = length + 50;
        } else {
            table = textTable;
            // With offset, seed and lengthKey all 0, as isValid passes them, this layout reads
            // deltas from index 4, starts at 115 and produces 10 bytes, stopping at index 9.
            position = offset * 2 + 4;
            int length = lengthKey * 4 + 10;
            index = 0;
            current = 115 - seed * 2;
            out = new byte[length];
            last = length - 1;
        }
        if (table == null) {
            int branch = branchCount + 65;
            branchMark = branch % 128;
            int saved = position;
            int step = stepMark + 89;
            stepCount = step % 128;
            branch = branchMark + 61;
            branchCount = branch % 128;
            if (branch % 2 == 0) {
                step = stepMark + 89;
                stepCount = step % 128;
                step = stepCount + 107;
                stepMark = step % 128;
            } else {
                step = stepMark + 23;
                stepCount = step % 128;
            }
            position++;
            current = saved + -last - 9;
        }
        while (true) {
            out[index] = (byte) current;
            if (index == last) {
                // This String constructor sets the high byte of each char to 0, so each char takes
                // the value of one unsigned byte.
                return new String(out, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            current = current + -delta - 9;
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Java erases the type parameter, so this cast is never checked and a checked throwable
     * escapes without being declared; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
