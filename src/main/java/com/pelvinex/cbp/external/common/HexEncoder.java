/*
 * Implements Encoder for hexadecimal text. encode writes two ASCII digit bytes per input byte,
 * high nibble first. decode pairs up digits, skipping white space even inside a pair, and writes
 * one byte for each pair. The String overload converts the text to US-ASCII bytes and reuses the
 * byte-array decoder, so both decode paths accept the same input. Stream IOExceptions are rethrown
 * unchecked because the interface declares no checked exceptions.
 */
package com.pelvinex.cbp.external.common;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Hex: two lower-case digits per byte. Decoding skips white space and takes either case.
 */
public class HexEncoder implements Encoder {

    private static final byte[] DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    @Override
    public int encode(byte[] data, int off, int length, OutputStream out) {
        try {
            for (int i = off; i < off + length; i++) {
                // Masking turns a negative byte into 0..255, so both indexes stay within 0..15;
                // for example byte -1 becomes 255 and is written as 'f','f'.
                int value = data[i] & 0xff;
                out.write(DIGITS[value >>> 4]);
                out.write(DIGITS[value & 0x0f]);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The count comes from the input size, not from what was written: two output bytes per
        // input byte whenever no exception was thrown.
        return length * 2;
    }

    @Override
    public int decode(byte[] data, int off, int length, OutputStream out) {
        int written = 0;
        // -1 means no digit is pending; otherwise this holds the first digit of an unfinished
        // pair.
        int high = -1;
        try {
            for (int i = off; i < off + length; i++) {
                char c = (char) data[i];
                if (Character.isWhitespace(c)) {
                    continue;
                }
                int digit = Character.digit(c, 16);
                if (digit < 0) {
                    throw new IllegalArgumentException("invalid hex character: " + c);
                }
                if (high < 0) {
                    high = digit;
                } else {
                    // Joins the pair, for example '4' then 'a' gives 0x4a (74).
                    out.write((high << 4) | digit);
                    written++;
                    high = -1;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // A leftover digit means the input had an odd number of digits; the bytes decoded before
        // it are already in out when this throws.
        if (high >= 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        return written;
    }

    @Override
    public int decode(String data, OutputStream out) {
        // US-ASCII turns any non-ASCII character into '?', which the decoder then rejects as an
        // invalid hex character.
        byte[] bytes = data.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        return decode(bytes, 0, bytes.length, out);
    }
}
