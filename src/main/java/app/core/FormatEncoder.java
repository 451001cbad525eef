/*
 * Builds a Base64 value from two strings read through the cipher object that
 * ActionRegistry.getCipher returns, joined by a format pattern. The two lookup keys and the
 * pattern all come from decodeChars, which rebuilds text from small char arrays with a key, a left
 * rotation and an optional reversal.
 */
package app.core;

import android.util.Base64;

public class FormatEncoder {
    /**
     * Taken from every char after the key is added, so each output char is key + value - 81; for
     * example, key 100 and value 5 give 24.
     */
    private static final int CHAR_OFFSET = 81;

    public static String buildEncodedValue() {
        ActionRegistry.Cipher2 cipher = ActionRegistry.getCipher();
        String first = cipher.getString(decodeChars(1, false, 1, new char[0], 178).intern(), "");
        String second = cipher.getString(decodeChars(1, false, 1, new char[]{0}, 179).intern(), "");
        String format = decodeChars(3, false, 5, new char[0], 153).intern();
        // Flag 0 is Base64.DEFAULT, so long output is wrapped with line breaks. getBytes uses the
        // platform default charset.
        return new String(Base64.encode(String.format(format, first, second).getBytes(), 0));
    }

    // Shifts each char by key, rotates the result left by shift and optionally reverses it.
    private static String decodeChars(int shift, boolean reverse, int len, char[] values, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (key + values[i]);
            chars[i] -= CHAR_OFFSET;
        }
        // Left rotation: with len 5 and shift 3, the chars abcde become deabc.
        if (shift > 0) {
            char[] result = new char[len];
            System.arraycopy(chars, 0, result, 0, len);
            System.arraycopy(result, 0, chars, len - shift, shift);
            System.arraycopy(result, shift, chars, 0, len - shift);
        }
        if (reverse) {
            char[] newchars = new char[len];
            for (int i2 = 0; i2 < len; i2++) {
                newchars[i2] = chars[(len - i2) - 1];
            }
            chars = newchars;
        }
        return new String(chars);
    }
}
