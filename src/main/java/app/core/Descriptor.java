/*
 * Gives a Container subtype two behaviours: writing itself to a BinaryWriter with a flags value
 * chosen from the cache setting, and building a description from text fragments, its numeric code
 * and its environment. The fragments come from two static char transforms: swapPairs runs first
 * and its result is fed to shiftChars. Every method also advances the same five static counters,
 * and the parity of those counters decides several branches. The static initializer must run
 * before either transform, because it sets charShift and the table that swapPairs reads.
 */
package app.core;

public class Descriptor extends Container {
    /**
     * Read only by swapPairs, at indices returned by CharCipher.lookup; assigned only in
     * initTables.
     */
    static private char[] cipherTable;
    /**
     * Passed as the last argument to every CharCipher call in swapPairs.
     */
    static private char magic;
    // Rolling counters; their parity decides which branch is taken below.
    private static int cycleState;
    private static int cycleCounter;
    private static int flowState;
    private static int flowCounter;
    /**
     * Subtracted from every produced char in shiftChars after startOffset is added; the static
     * initializer sets it to 25.
     */
    private static int charShift;

    Descriptor(boolean cache, int code, byte[] data) {
        super(cache, code, data);
    }

    @Override
    void writeTo(BinaryWriter writer) {
        // The flags that get written depend on parity and cache: an odd step writes 64 without
        // cache or 96 with it, and an even step writes 31 in both cases.
        int step = flowState + 99;
        flowCounter = step % 128;
        int flags;
        if (step % 2 != 0) {
            cycleState = (cycleCounter + 47) % 128;
            flags = 64;
            if (this.cache) {
                cycleState = (cycleCounter + 85) % 128;
            } else {
                cycleState = (cycleCounter + 73) % 128;
                writer.writeTo(flags, this.label, this.environment);
                return;
            }
        } else {
            flags = 31;
            if (!this.cache) {
                cycleCounter = (cycleState + 5) % 128;
                writer.writeTo(flags, this.label, this.environment);
                return;
            }
        }

        // With 64 this gives 96; with 31 the value stays 31, because bit 0x20 is already set.
        flags |= 0x20;
        flowState = (flowCounter + 67) % 128;
        writer.writeTo(flags, this.label, this.environment);
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Each fragment is built by swapPairs, then passed through shiftChars, and the result is
        // interned.
        buffer.append(shiftChars(1, true, 1, swapPairs(new char[]{}, (byte) 55, 1).intern(), 116).intern());
        if (this.isVerbose()) {
            flowState = (flowCounter + 51) % 128;
            buffer.append(shiftChars(9, true, 12, swapPairs(new char[]{}, (byte) 50, 12).intern(), 98).intern());
            int step = flowState + 13;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                cycleState = (cycleCounter + 65) % 128;
                cycleState = (cycleCounter + 75) % 128;
            }
        }

        buffer.append(shiftChars(8, false, 12, swapPairs(new char[]{}, (byte) 27, 12).intern(), 96).intern());
        // The code is written in decimal between two fixed fragments.
        buffer.append(Integer.toString(this.getCode()));
        buffer.append(shiftChars(1, false, 1, swapPairs(new char[]{}, (byte) 55, 1).intern(), 118).intern());
        // A null environment gets one fixed fragment; otherwise one of two separator fragments,
        // picked by counter parity, comes before RequestContext.describe.
        if (this.environment == null) {
            cycleCounter = (cycleState + 101) % 128;
            buffer.append(shiftChars(6, false, 6, swapPairs(new char[]{}, (byte) 75, 6).intern(), 110).intern());
        } else {
            int step = flowCounter + 59;
            flowState = step % 128;
            if (step % 2 != 0) {
                buffer.append(shiftChars(0, true, 3, swapPairs(new char[]{}, (byte) 48, 2).intern(), 39).intern());
            } else {
                buffer.append(shiftChars(1, false, 2, swapPairs(new char[]{}, (byte) 48, 2).intern(), 58).intern());
            }
            buffer.append(RequestContext.describe(this.environment));
        }

        return buffer.append(shiftChars(1, false, 1, swapPairs(new char[]{}, (byte) 55, 1).intern(), 57).intern()).toString();
    }

    /**
     * Produces blockSize chars: each input char is offset by startOffset minus charShift, then
     * rotated left by iterations, then optionally reversed.
     */
    private static String shiftChars(int iterations, boolean reverse, int blockSize, String input, int startOffset) {
        char[] chars;
        if (input != null) {
            int step = cycleCounter + 21;
            cycleState = step % 128;
            chars = input.toCharArray();
        } else {
            chars = null;
        }
        // Only the first blockSize input chars are read; with null input and blockSize above zero,
        // the loop throws a NullPointerException on chars[i].
        char[] output = new char[blockSize];
        int step = flowCounter + 99;
        flowState = step % 128;
        if (step % 2 != 0) {
            cycleState = (cycleCounter + 5) % 128;
        }
        for (int i = 0; i < blockSize; i++) {
            // Net shift is startOffset - 25; for example, startOffset 116 raises each char by 91.
            output[i] = (char) (chars[i] + startOffset);
            output[i] -= charShift;
        }
        // This is a left rotation: with blockSize 4 and iterations 1, [a,b,c,d] becomes [b,c,d,a].
        // iterations must not exceed blockSize, or arraycopy throws.
        if (iterations > 0) {
            flowState = (flowCounter + 89) % 128;
            char[] buffer = new char[blockSize];
            System.arraycopy(output, 0, buffer, 0, blockSize);
            System.arraycopy(buffer, 0, output, blockSize - iterations, iterations);
            System.arraycopy(buffer, iterations, output, 0, blockSize - iterations);
            cycleState = (cycleCounter + 11) % 128;
            int rotateStep = flowState + 21;
            flowCounter = rotateStep % 128;
            if (rotateStep % 2 == 0) {
                cycleState = (cycleCounter + 95) % 128;
            }
        }
        // reversed[i] takes output[blockSize-1-i], so [b,c,d,a] becomes [a,d,c,b].
        if (reverse) {
            int reverseStep = cycleState + 79;
            cycleCounter = reverseStep % 128;
            char[] reversed = new char[blockSize];
            // An even step leaves the first slot unset.
            int start = reverseStep % 2 == 0 ? 1 : 0;
            cycleState = (cycleCounter + 81) % 128;
            flowState = (flowCounter + 123) % 128;
            for (int i = start; i < blockSize; i++) {
                flowCounter = (flowState + 107) % 128;
                reversed[i] = output[blockSize - i - 1];
            }
            cycleCounter = (cycleState + 89) % 128;
            output = reversed;
        }
        return new String(output);
    }

    /**
     * Transforms input two chars at a time using CharCipher coordinates and cipherTable. The
     * result has length chars, and any slot that is never assigned stays '\0'.
     */
    private static String swapPairs(char[] input, byte offset, int length) {
        int step = cycleCounter + 71;
        cycleState = step % 128;
        char[] table = Descriptor.cipherTable;
        char marker = Descriptor.magic;
        char[] result = new char[length];
        int pairedLength = length;
        // On an even step, an odd length keeps the last char apart; on an odd step, a length of 32
        // or more does. That char is only shifted down by offset.
        boolean trailing = step % 2 != 0 ? (length >> 5) != 0 : length % 2 != 0;
        if (trailing) {
            pairedLength = length - 1;
            result[pairedLength] = (char) (input[pairedLength] - offset);
        }
        if (pairedLength > 1) {
            for (int i = 0; i < pairedLength; i += 2) {
                int pick = cycleCounter + 25;
                cycleState = pick % 128;
                char a;
                char b;

                if (pick % 2 != 0) {
                    a = input[i];
                    b = input[i - 1];
                } else {
                    a = input[i];
                    b = input[i + 1];
                }
                // Equal chars skip the table and are both shifted down by offset.
                if (a == b) {
                    cycleState = (cycleCounter + 49) % 128;
                    result[i] = (char) (a - offset);
                    result[i + 1] = (char) (b - offset);
                } else {
                    int aRow = CharCipher.row(a, marker);
                    int aCol = CharCipher.column(a, marker);
                    int bRow = CharCipher.row(b, marker);
                    int bCol = CharCipher.column(b, marker);
                    // When both chars share a column, each row is mirrored and the column is kept.
                    if (aCol == bCol) {
                        cycleState = (cycleCounter + 51) % 128;
                        int newARow = CharCipher.mirror(aRow, marker);
                        int newBRow = CharCipher.mirror(bRow, marker);
                        int index1 = CharCipher.lookup(newARow, aCol, marker);
                        int index2 = CharCipher.lookup(newBRow, bCol, marker);
                        result[i] = table[index1];
                        result[i + 1] = table[index2];
                    } else if (aRow == bRow) {
                        aCol = CharCipher.mirror(aCol, marker);
                        bCol = CharCipher.mirror(bCol, marker);
                        int index1 = CharCipher.lookup(aRow, aCol, marker);
                        int index2 = CharCipher.lookup(bRow, bCol, marker);
                        result[i] = table[index1];
                        result[i + 1] = table[index2];
                    } else {
                        int index1 = CharCipher.lookup(aRow, bCol, marker);
                        int index2 = CharCipher.lookup(bRow, aCol, marker);
                        result[i] = table[index1];
                        result[i + 1] = table[index2];
                    }
                }
            }
        }
        return new String(result);

    }

    static {
        // Counters are seeded before the parity check: step becomes 1 + 51 = 52, which is even, so
        // the branch below is skipped.
        cycleState = 0;
        cycleCounter = 1;
        initTables();
        flowState = 0;
        flowCounter = 1;
        charShift = 25;
        int step = cycleCounter + 51;
        cycleState = step % 128;
        if (step % 2 != 0) {
            // Throws a NullPointerException when reached.
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Installs the table and marker that swapPairs reads; it runs from the static initializer
     * before charShift is set.
     */
    static void initTables() {
        char[] ovtable = new char[]{};
        cipherTable = ovtable;
        magic = 5;
    }
}
