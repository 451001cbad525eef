/*
 * Value type whose bytes are normalized before being written: content ending in 'Z' may have that
 * 'Z' replaced by a longer decoded suffix or a fraction's trailing zeros trimmed, and other
 * content is returned untouched. computeSize and writeTo each call buildPayload, so the reported
 * size matches the bytes written. The static helpers assembleChars and decodeText rebuild the
 * suffix text at run time from numeric constants plus the static charOffset and xorKey.
 */
package app.core;

public class EncodedPayload extends EncodedValue {
    private static int charOffset;
    private static long xorKey;

    static {
        // Both statics are set in the class initializer, so they hold their values before any
        // helper runs.
        initOffset();
        xorKey = 5822490974477995570L;
    }

    public EncodedPayload(byte[] bytes) {
        super(bytes);
    }

    @Override
    int computeSize() {
        // Size is the normalized length, plus one byte, plus CountUtil.nextCount of that length; a
        // 10-byte payload gives nextCount(10) + 11.
        int length = buildPayload().length;
        return CountUtil.nextCount(length) + 1 + length;
    }

    @Override
    void writeTo(ApduWriter apduWriter) {
        // The payload is rebuilt here rather than cached, so it reflects data at write time.
        apduWriter.write(24, buildPayload());
    }

    private byte[] buildPayload() {
        // only values ending in 'Z' are normalised
        if (data[data.length - 1] == 90) {
            // Reading the last byte above means data must be non-empty.
            if (!needsPadding()) {
                // The result is four bytes longer: every byte except the final 'Z' is copied, then
                // five decoded bytes fill from index data.length - 1.
                byte[] arr = new byte[data.length + 4];
                System.arraycopy(data, 0, arr, 0, data.length - 1);
                System.arraycopy(StringDecoder2.encodeLatin1(decodeText(assembleChars(9, 3,
                        new char[]{}, 34158, false).intern()).intern()), 0, arr, data.length - 1, 5);
                return arr;
            }
            if (!hasMarker()) {
                // Same scheme with a three-byte suffix, so the result has data.length + 2 bytes.
                byte[] arr = new byte[data.length + 2];
                System.arraycopy(data, 0, arr, 0, data.length - 1);
                System.arraycopy(StringDecoder2.encodeLatin1(decodeText(assembleChars(7, 2,
                        new char[]{},
                        33046, false).intern()).intern()), 0, arr, data.length - 1, 3);
                return arr;
            }
            if (hasSeparator()) {
                // strip trailing '0' characters before the closing 'Z'
                int i = data.length - 2;
                // The i > 0 bound stops the scan at the first byte even if all bytes before 'Z'
                // are '0'.
                while (i > 0 && data[i] == 48) {
                    i--;
                }
                // Example: 12.500Z stops on '5' and becomes 12.5Z; 12.000Z stops on '.' and
                // becomes 12Z.
                if (data[i] == 46) {
                    // nothing left after the '.', drop it as well
                    byte[] bArr4 = new byte[i + 1];
                    System.arraycopy(data, 0, bArr4, 0, i);
                    bArr4[i] = 90;
                    return bArr4;
                }
                byte[] bArr4 = new byte[i + 2];
                System.arraycopy(data, 0, bArr4, 0, i + 1);
                bArr4[i + 1] = 90;
                return bArr4;
            }
            return data;
        }
        return data;
    }

    private static String assembleChars(int n, int shift, char[] tail, int v, boolean rev) {
        // Each char is v + tail[i] - charOffset; the array is then rotated left by shift and
        // optionally reversed, so with n = 4 and shift = 1, "abcd" turns into "bcda".
        char[] tmp = new char[n];
        for (int i = 0; i < n; i++) {
            tmp[i] = (char) (v + tail[i]);
            tmp[i] -= charOffset;
        }
        if (shift > 0) {
            char[] t1 = new char[n];
            System.arraycopy(tmp, 0, t1, 0, n);
            System.arraycopy(t1, 0, tmp, n - shift, shift);
            System.arraycopy(t1, shift, tmp, 0, n - shift);
        }
        if (rev) {
            char[] t2 = new char[n];
            for (int k = 0; k < n; k++) {
                t2[k] = tmp[n - k - 1];
            }
            tmp = t2;
        }
        return new String(tmp);
    }

    private static String decodeText(String str) {
        char[] chars = str != null ? str.toCharArray() : null;
        // CharTransform.transform runs first with the same xorKey, and the loop below works on its
        // output.
        char[] buffer = CharTransform.transform(xorKey, chars);
        // the first four chars act as the key for the rest
        for (int i = 4; i < buffer.length; i++) {
            // The expression is a long, so the casts keep only its low 16 bits.
            buffer[i] = (char) (int) (buffer[i] ^ buffer[i % 4] ^ (i - 4) * xorKey);
        }
        // The returned text is four chars shorter than the transformed buffer, which therefore
        // needs at least four chars.
        return new String(buffer, 4, buffer.length - 4);
    }

    static void initOffset() {
        charOffset = 11;
    }
}
