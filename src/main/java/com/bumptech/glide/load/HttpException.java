/*
 * Represents an IOException that carries an HTTP status code. Every constructor chains down to the
 * four-argument form, which passes the message and cause to IOException and stores the code. When
 * only a message is given, the code is set to -1. The int-only constructor builds its message by
 * putting a decoded prefix in front of the code.
 */
package com.bumptech.glide.load;

import java.io.IOException;

public final class HttpException extends IOException {
    private static int decodeStateA = 0;

    private static int decodeStateB = 1;

    private static long decodeKey = 6812257615607765920L;

    private static char[] decodeTable = new char[0];

    /**
     * Holds -1 when the caller supplied no status code.
     */
    private final int statusCode;

    public HttpException(int statusCode) {
        // The decoded 38-char prefix is joined to the code, so status 404 ends the message with
        // "404".
        this(decodeString(38, '\0', 0).intern() + statusCode, statusCode);
    }

    public HttpException(String message) {
        this(message, -1);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, (Throwable)null);
    }

    public HttpException(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    // Decodes a string from the table, starting at the given offset.
    private static String decodeString(int length, char key, int startIndex) {
        int i = 2 % 2;
        int state = decodeStateB + 7;
        decodeStateA = state % 128;
        char[] result = new char[length];
        int currentIndex = startIndex;
        int i2 = 0;
        while (i2 < length) {
            state = decodeStateA + 87;
            decodeStateB = state % 128;
            switch (state % 2 == 0 ? 1 : 0) {
                case 1:
                    result[i2] = (char)(decodeTable[currentIndex % i2] * (i2 ^ decodeKey) ^ key);
                    i2 += 17;

                    break;
                default:
                    // Each char is table[start + i] XOR (i * decodeKey) XOR key, computed as a
                    // long and cut to its low 16 bits. At i = 0 with key '\0' this is just
                    // table[start].
                    result[i2] = (char)(decodeTable[currentIndex + i2] ^ i2 * decodeKey ^ key);

                    i2++;
            }

        }

        state = decodeStateB + 93;
        decodeStateA = state % 128;
        switch (state % 2) {
            default:
                return new String(result);
        }
    }
}
