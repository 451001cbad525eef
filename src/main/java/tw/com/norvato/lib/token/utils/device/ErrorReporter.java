/*
 * Formats a message, splits it into pieces of at most 3000 characters and writes each piece to the
 * Android log at error level. The log tag is rebuilt on every write by passing a character array
 * through decrypt and then decode. The static state is set once when the class loads: charOffset
 * by its initializer, and gridSize and alphabet by init. decrypt reads gridSize and alphabet, and
 * decode reads charOffset.
 */
package tw.com.norvato.lib.token.utils.device;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.CharCipher;

public final class ErrorReporter {

    private static char gridSize;
    private static char[] alphabet;
    /**
     * decode subtracts this after adding its shift, so each character moves by shift minus 100,
     * e.g. +88 for a shift of 188.
     */
    private static int charOffset = 100;

    // Splits the text into pieces of at most 3000 characters each.
    private static List<String> splitIntoChunks(String text) {
        ArrayList<String> chunks = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            // For 7000 characters this yields [0,3000), [3000,6000) and [6000,7000); empty text
            // yields no chunks, so nothing is logged.
            boolean lastChunk = start + 3000 > text.length();
            chunks.add(text.substring(start, lastChunk ? text.length() : start + 3000));
            start += 3000;
        }
        return chunks;
    }

    public static void log(int priority, String message, Object... args) {
        // Locale.ENGLISH keeps number formatting the same on every device; a format that does not
        // match its arguments throws before anything is logged.
        for (String chunk : splitIntoChunks(String.format(Locale.ENGLISH, message, args))) {
            // Each chunk is written with Log.e, and the tag is computed again for each chunk.
            Log.e(decode(4, true, 12, decrypt((byte) 24, 12, new char[]{}).intern(), 188).intern(), chunk);
        }
    }

    public static void info(String message, Object... args) {
        log(1, message, args);
    }

    /** Logs a report; the arguments fill the message's format specifiers. */
    public static void report(String message, Object... args) {
        log(2, message, args);
    }

    private ErrorReporter() {
    }

    // Shifts each character, then optionally rotates and reverses the result.
    private static String decode(int rotation, boolean reverse, int length, String encoded, int shift) {
        char[] source;
        if (encoded != null) {
            source = encoded.toCharArray();
        } else {
            source = null;
        }
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            // encoded must hold at least length characters; a null encoded throws
            // NullPointerException here.
            result[index] = (char) (source[index] + shift);
            result[index] = (char) (result[index] - charOffset);
        }
        // Rotates left by rotation, which must not exceed length: "abcde" rotated by 2 becomes
        // "cdeab", and reversing that then gives "baedc".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - rotation, rotation);
            System.arraycopy(copy, rotation, result, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = result[(length - index) - 1];
            }
            result = reversed;
        }
        return new String(result);
    }

    // Digraph substitution over the alphabet grid; equal pairs are only shifted.
    private static String decrypt(byte shift, int length, char[] encoded) {
        char size = gridSize;
        char[] table = alphabet;
        char[] result = new char[length];
        // With an odd length the last character is only shifted, and the pairs before it are
        // handled below.
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (encoded[length] - shift);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = encoded[index];
                char second = encoded[index + 1];
                if (first != second) {
                    int firstRow = CharCipher.row(first, size);
                    int firstColumn = CharCipher.column(first, size);
                    int secondRow = CharCipher.row(second, size);
                    int secondColumn = CharCipher.column(second, size);
                    // Characters in the same column, or in the same row, are each replaced through
                    // CharCipher.next; otherwise each character takes the other one's column.
                    if (firstColumn != secondColumn) {
                        if (firstRow == secondRow) {
                            result[index] = table[CharCipher.index(firstRow, CharCipher.next(firstColumn, size), size)];
                            result[index + 1] = table[CharCipher.index(secondRow, CharCipher.next(secondColumn, size), size)];
                        } else {
                            result[index] = table[CharCipher.index(firstRow, secondColumn, size)];
                            result[index + 1] = table[CharCipher.index(secondRow, firstColumn, size)];
                        }
                    } else {
                        result[index] = table[CharCipher.index(CharCipher.next(firstRow, size), firstColumn, size)];
                        result[index + 1] = table[CharCipher.index(CharCipher.next(secondRow, size), secondColumn, size)];
                    }
                } else {
                    result[index] = (char) (first - shift);
                    result[index + 1] = (char) (second - shift);
                }
            }
        }
        return new String(result);
    }

    /**
     * The static block calls this, so decrypt finds gridSize and alphabet set before any message
     * is logged.
     */
    static void init() {
        alphabet = new char[]{};
        gridSize = 4;
    }

    static {
        init();
    }
}
