/*
 * Implements a PrivilegedAction whose run returns the value of one system property, or null when
 * that property is unset. The property key is built in two stages: decryptChars rebuilds a char
 * segment from a static table by undoing deltas, rotating, optionally reversing and subtracting a
 * shift, then transformText feeds the result through CharPairCipher.mix two chars at a time with
 * four static keys. The first char of the mixed output gives the key's length. The static
 * initializer must fill the table and keys before any call.
 */
package app.core;

import java.security.PrivilegedAction;

final class SystemPropertyAction implements PrivilegedAction {
    private static char[] tableChars;
    /**
     * Passed to CharPairCipher.mix in reverse order, keyFour first and keyOne last.
     */
    private static char keyOne;
    private static char keyTwo;
    private static char keyThree;
    private static char keyFour;

    static {
        initChars();
        keyOne = '\ubff8';
        keyTwo = '\ud5fd';
        keyThree = '\u2b73';
        keyFour = '\u1f1f';
    }

    @Override
    public Object run() {
        String value = readSystemProperty();
        return value;
    }

    public String readSystemProperty() {
        String key = transformText(decryptChars(false, new byte[]{
        }, new int[]{}).intern());
        return System.getProperty(key.intern());
    }

    private static String transformText(String input) {
        char[] chars = (input != null) ? input.toCharArray() : null;

        // Chars are processed in pairs, so the input length must be even; a null input makes chars
        // null and this line throws NullPointerException.
        char[] result = new char[chars.length];
        char[] pair = new char[2];

        int i = 0;
        while (i < chars.length) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];

            CharPairCipher.mix(pair, keyFour, keyThree, keyTwo, keyOne);

            result[i] = pair[0];
            result[i + 1] = pair[1];
            i += 2;
        }

        // the first decoded char holds the text length
        int length = result[0];
        // The stored length must not exceed the mixed length minus one, or the String constructor
        // throws.
        return new String(result, 1, length);
    }


    private static String decryptChars(boolean reverseOrder, byte[] order, int[] params) {
        // params holds offset, length, shift and rotation in that order, matching
        // StringDecoder2.decryptString, and runs the same steps in the same sequence.
        int offset = params[0];
        int length = params[1];
        int shiftAmount = params[2];
        int arrayShift = params[3];

        char[] chars = tableChars;
        char[] segment = new char[length];
        System.arraycopy(chars, offset, segment, 0, length);

        char[] output;

        // Undo the delta encoding described by order[] if provided
        if (order != null) {
            output = new char[length];
            char lastChar = 0;
            for (int i = 0; i < length; i++) {
                boolean delta = order[i] == 1;
                char current = (delta)
                        ? (char) ((segment[i] << 1) + 1 - lastChar)
                        : (char) ((segment[i] << 1) - lastChar);
                output[i] = current;
                lastChar = current;
            }
            segment = output;
        }

        // Rotate character array
        if (arrayShift > 0) {
            output = new char[length];
            System.arraycopy(segment, 0, output, 0, length);
            // Left rotation by arrayShift: with length 4 and shift 1, "wxyz" becomes "xyzw".
            System.arraycopy(output, 0, segment, length - arrayShift, arrayShift);
            System.arraycopy(output, arrayShift, segment, 0, length - arrayShift);
        }

        // Optional reverse order
        if (reverseOrder) {
            output = new char[length];
            for (int i = 0; i < length; i++) {
                output[i] = segment[length - i - 1];
            }
            segment = output;
        }

        // Subtract shift value
        if (shiftAmount > 0) {
            for (int i = 0; i < length; i++) {
                segment[i] -= params[2];
            }
        }

        return new String(segment);
    }

    static void initChars() {
        // Called first in the static initializer so that decryptChars has a table to copy from.
        tableChars = new char[]{};
    }
}
