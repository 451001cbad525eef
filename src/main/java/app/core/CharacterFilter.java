/*
 * Filters text entered into a field by dropping each character that a regular expression rejects.
 * filter walks the incoming source range one char at a time and asks isAllowedChar about each one.
 * isAllowedChar compiles its pattern from a string built by decode. The static counters stateIndex
 * and stateValue are rewritten along the way but never affect the filtered text.
 */
package app.core;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CharacterFilter implements InputFilter {
    private static int stateIndex = 0;
    private static int stateValue = 1;
    /**
     * Subtracted from every shifted char in decode, acting as a fixed second offset.
     */
    private static int stateLimit = 191;
    final SpayQueryAdapter owner;

    CharacterFilter(SpayQueryAdapter spayQueryAdapter) {
        try {
            this.owner = spayQueryAdapter;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Stays true while every character of the source is allowed
        boolean unchanged = true;
        // The capacity i2 - i is the length of the source range, the most chars the output can
        // hold.
        StringBuilder sb = new StringBuilder(i2 - i);
        int i5 = i;
        while (true) {
            try {
                // Produces case 1 while chars remain in [i, i2) and case 2 once the range is used
                // up, so the default branch is never reached.
                switch (!(i5 < i2) ? (char) 2 : (char) 1) {
                    case 1:
                        try {
                            char charAt = charSequence.charAt(i5);
                            try {
                                try {
                                    // Rejected chars are skipped and clear unchanged, while
                                    // allowed ones are appended in order. For example, if only the
                                    // middle char of "a1b" is rejected, the result is "ab".
                                    switch (isAllowedChar(charAt) ? (char) 2 : (char) 1) {
                                        case 1:
                                            unchanged = false;
                                            break;
                                        default:
                                            sb.append(charAt);
                                            break;
                                    }
                                    i5++;
                                } catch (IllegalArgumentException e) {
                                    throw e;
                                }
                            } catch (ClassCastException e2) {
                                throw e2;
                            }
                        } catch (IndexOutOfBoundsException e3) {
                            throw e3;
                        }
                        break;
                    case 2:
                        // Null keeps the original input untouched
                        if (unchanged) {
                            return null;
                        }
                        // A Spanned source gets its spans copied onto a SpannableString so its
                        // styling is kept. A plain source returns the StringBuilder itself.
                        boolean z = charSequence instanceof Spanned;
                        try {
                            if (z) {
                                SpannableString spannableString = new SpannableString(sb);
                                try {
                                    int i6 = stateIndex;
                                    // (x & 21) + (x | 21) equals x + 21, so this stores
                                    // (stateIndex + 21) mod 128, and the later line adds 123 the
                                    // same way.
                                    stateValue = ((i6 & 21) + (i6 | 21)) % 128;
                                    TextUtils.copySpansFrom((Spanned) charSequence, i, sb.length(), null, spannableString, 0);
                                    int i7 = stateValue;
                                    stateIndex = ((i7 & 123) + (i7 | 123)) % 128;
                                    return spannableString;
                                } catch (UnsupportedOperationException e4) {
                                    throw e4;
                                }
                            }
                            return sb;
                        } catch (NullPointerException e5) {
                            throw e5;
                        }
                    default:
                        return null;
                }
            } catch (RuntimeException e6) {
                throw e6;
            }
        }
    }

    /**
     * Matches a single char by compiling the decoded pattern and calling matches() on the one-char
     * string, so the whole pattern must fit that char. The pattern is recompiled on every call.
     */
    private boolean isAllowedChar(char c) {
        Matcher matcher = null;
        try {
            try {
                try {
                    matcher = Pattern.compile(decode(11, false, 15, new char[]{}, 258).intern()).matcher(String.valueOf(c));
                    boolean matches = matcher.matches();
                    int i = stateIndex + 15;
                    stateValue = i % 128;
                    switch (i % 2 == 0 ? (char) 63 : (char) '1') {
                        case 63:
                            Object[] obj = null;
                            int length = obj.length;
                            break;
                    }
                    return matches;
                } catch (IllegalStateException e) {
                    throw e;
                }
            } catch (NullPointerException e2) {
                throw e2;
            }
        } catch (IllegalArgumentException e3) {
            throw e3;
        }
    }

    // Shifts each char by the offset, rotates the result and optionally reverses it
    private static String decode(int rotation, boolean reverse, int length, char[] data, int offset) {
        // data must hold at least length chars. Each result is offset + data[i] - stateLimit in
        // char arithmetic, which wraps modulo 65536.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (offset + data[i]);
            chars[i] = (char) (chars[i] - stateLimit);
        }
        // Rotates left so the first rotation chars move to the end: with length 5 and rotation 2,
        // "abcde" becomes "cdeab". rotation must stay within 0..length or arraycopy throws.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        // Reversal runs after rotation, so "cdeab" would end as "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }
}
