/*
 * Adds one text field to the TrackInfo2 base and renders the inherited title, artist, url and
 * summary, followed by text, as one string. Each value is prefixed by a label from decode, and a
 * trailing label closes the result. decode maps a key array to chars through the static alphabet
 * and offset, with altMode and useAlphabet choosing whether the byte, int or char array is read.
 * Private static rotation and seed counters are shared across instances, and their parity selects
 * branches in toString.
 */
package app.core;

public class StringHolder2 extends TrackInfo2 {

    /**
     * Public and mutable: both constructors set it to a non-null value, but callers may overwrite
     * it, and a null value is appended by toString as the word null.
     */
    public String text;

    public StringHolder2() {
        this.text = "";
    }

    public StringHolder2(StringHolder2 other) {
        super(other);
        // Shares the source's String instance; since String is immutable, later reassigning either
        // object's text leaves the other unchanged.
        this.text = other.text;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode(127,
                new byte[] {  },
                null, null).intern());

        StringBuilder sb2 = new StringBuilder();
        // With the initial seed of 1, (1 + 1) % 128 = 2 is even, so the title label is decoded
        // with key 127; an odd value would use key 93 instead.
        rotation = (seed+ 1) % 128;
        if ((seed+ 1) % 2 != 0) {
            sb.append(sb2.append(decode(93,
                    new byte[] {  },
                    null, null).intern()).append(title).toString());
        } else {
            sb.append(sb2.append(decode(127,
                    new byte[] {  },
                    null, null).intern()).append(title).toString());
        }

        sb.append(new StringBuilder().append(decode(127,
                new byte[] {  },
                null, null).intern()).append(
                artist).toString());

        sb.append(new StringBuilder().append(decode(127,
                new byte[] {  },
                null, null).intern()).append(
                url).toString());

        sb.append(decode(127,
                new byte[] {  },
                null, null).intern() + summary);

        StringBuilder sb3 = new StringBuilder();
        seed = (rotation + 21) % 128;

        sb.append(sb3.append(decode(127,
                new byte[] {  },
                null, null).intern()).append(
                text).toString());

        rotation = (seed + 57) % 128;
        // The closing label is appended and the whole string built before the parity check below.
        String result = sb.append(decode(127,
                new byte[] {  },
                null, null).intern()).toString();
        if ((seed + 57) % 2 != 0) {
            // fails with a NullPointerException on odd counter values
            int length = ((Object[]) null).length;
        }
        return result;
    }

    // scrambling counters, updated on most calls
    private static int rotation = 0;
    private static int seed = 1;
    /**
     * alphabet, useAlphabet, altMode and offset are private and never reassigned in this class, so
     * with altMode true, decode takes its byteKey branch.
     */
    private static char[] alphabet = {  };
    private static boolean useAlphabet = true;
    private static boolean altMode = true;
    private static int offset = 218;

    // decodes a string from the byte, char or int key array, depending on the mode flags
    private static String decode(int key, byte[] byteKey, char[] array, int[] intKey) {
        int CI = 2  % 2;
        char[] alphabetLocal = alphabet;
        int offsetLocal = offset;
        // Every branch reads its key array back to front at index length - 1 - charIndex, so for a
        // 3-element array position 0 reads element 2 and the result comes out reversed. The byte
        // branch adds key to the stored value to form the alphabet index, the other two subtract
        // it, and offset is then subtracted from the looked-up char.
        if (altMode) {
            char[] tmpString = new char[byteKey.length];
            for (int charIndex = 0; charIndex < tmpString.length; charIndex++) {
                tmpString[charIndex] = (char) (alphabetLocal[byteKey[tmpString.length - 1 - charIndex] + key] - offsetLocal);
                rotation = (seed + 93) % 128;
                if ((seed + 93) % 2 != 0) {
                }
            }

            return new String(tmpString);
        } else {
            if (!(useAlphabet)) {
                char[] tmpString = new char[intKey.length];
                for (int charIndex = 0; charIndex < tmpString.length; charIndex++) {
                    rotation = (seed + 95) % 128;
                    if ((seed + 95) % 2 != 0) {
                    }
                    tmpString[charIndex] = (char) (alphabetLocal[intKey[tmpString.length - 1 - charIndex] - key] - offsetLocal);
                }

                String retValue = new String(tmpString);
                rotation = (seed + 119) % 128;
                if ((seed + 119) % 2 != 0) {
                    // fails with an ArithmeticException on odd counter values
                    int trap = 76 / 0;
                	return retValue;
                } else {
                	return retValue;
                }
            } else {
                // Walks with an explicit index and returns from inside the loop once the index
                // reaches the array length, so an empty array returns at once.
                char[] tmpString = new char[array.length];
                int charReplIndex = 0;
                while (true) {
                    if (!(charReplIndex < tmpString.length)) {
                        String retValue = new String(tmpString);
                        rotation = (seed + 35) % 128;
                        if ((seed + 35) % 2 != 0) {
                        	return retValue;
                        } else {
                        	return retValue;
                        }
                    }
                    tmpString[charReplIndex] = (char) (alphabetLocal[array[tmpString.length - 1 - charReplIndex] - key] - offsetLocal);
                    ++charReplIndex;
                }
            }
        }

    }

}
