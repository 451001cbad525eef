/*
 * Checks Base64Codec built from the standard 64-symbol alphabet. It encodes without '=' padding
 * and gives back any bytes, negative ones included, after an encode-decode round trip.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Base64CodecTest {

    private static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);

    @Test
    public void encodesWithoutPaddingAndDecodesBack() {
        Base64Codec codec = new Base64Codec(ALPHABET);
        assertEquals("TWFu", codec.encode("Man".getBytes(StandardCharsets.US_ASCII)));
        // Two bytes are 16 bits, which fill three 6-bit symbols; no padding symbol follows.
        assertEquals("TWE", codec.encode("Ma".getBytes(StandardCharsets.US_ASCII)));
        byte[] data = {0, -1, 17, 42, -128, 127, 3};
        assertArrayEquals(data, codec.decode(codec.encode(data)));
    }

}
