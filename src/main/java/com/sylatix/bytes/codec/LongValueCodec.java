/*
 * Holds a Long value together with a fixed-width byte handle and keeps the two in step. The public
 * constructor stores the value, reads a primitive long from it through a reflectively looked-up
 * Number method, and installs that long's bytes, left-padded to 6, as the handle. setHandle works
 * the other way and derives the value from the handle's bytes. The static block must run first,
 * because the string helpers read the keys, alphabet, offset and flags that it sets.
 */
package com.sylatix.bytes.codec;

import com.sylatix.bytes.CharConverter;
import com.sylatix.codec.errors.CryptoException;
import java.io.UnsupportedEncodingException;
import app.core.CipherUtil;

public class LongValueCodec extends BaseHolder<java.lang.Long> {

    static {
        initKeys();
        initStatics();
    }

    @Override
    public final com.sylatix.bytes.ByteSequence createHandle() {
        // Because useBytes is true, decodeString reads only its key argument here, so the null
        // values and text arguments are never touched.
        return com.sylatix.bytes.ByteSequence.fromHex(decodeString(null, 127, null, decryptChars(new char[]{}).intern()).intern());
    }

    @Override
    public final void setHandle(com.sylatix.bytes.ByteSequence handle) {
        // The handle is stored before the value is derived from its bytes, which keeps the two
        // consistent.
        super.setHandle(handle);

        super.setValue(
                CharConverter.toLong(handle.toBytes()));
    }

    public LongValueCodec(Long value) {
        // Runs the private constructor first, so a null value leaves the allocated 6-byte handle
        // and the value derived from it.
        this();

        if (value != null) {
            super.setValue(value);

            final long v;

            try {
                // Calls a no-argument Number method on the value and unboxes the result to long.
                v = (long) Number.class.getMethod(decodeBytes(0, 0, 0)).invoke(value);
            }
            catch (Throwable t) {
                // Reflection wraps an exception thrown by the invoked method, so its cause is
                // rethrown when present and the original throwable otherwise.
                Throwable tc = t.getCause();
                if (tc != null)
                    throw sneakyThrow(tc);
                else
                    throw sneakyThrow(t);
            }

            super.setHandle(
                    com.sylatix.bytes.ByteSequence.wrap(
                            CharConverter.toBytes(v)).padLeft(6));
        }
    }

    public static Factory<Long> createSupplier() {
        return new Factory<Long>() {

            @Override
            public final BaseHolder<Long> createHolder() {
                // Each call returns a fresh holder built by the private constructor.
                return new LongValueCodec();
            }
        };
    }

    private LongValueCodec() {
        super();

        try {
            // setHandle is overridden here, so this call also sets the value from the allocated
            // bytes.
            this.setHandle(com.sylatix.bytes.ByteSequence.allocate(6));
        }
        catch (Throwable t) {
            // a CryptoException is swallowed, anything else propagates
            if (!(t instanceof CryptoException))
                throw sneakyThrow(t);
        }
    }

    // maps each element, last one first, through the alphabet
    private static String decodeString(int[] values, int rotate, String text, String key) {
        byte[] keyBytes;
        try {
            keyBytes = key != null ? key.getBytes(decryptChars(new char[]{}).intern()) : null;
        }
        catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }

        char[] chars = text != null ? text.toCharArray() : null;

        char[] table = alphabet;

        int base = offset;

        String s;
        // useBytes wins over useChars, and initStatics sets both to true. Each branch fills its
        // output in reverse, so element i lands at length-1-i; with three elements, the first ends
        // up last.
        if (useBytes) {
            int length = keyBytes.length;
            char[] data = new char[length];

            for (int i = 0; i < length; ++i)
                data[length - 1 - i] = (char) (table[keyBytes[i] + rotate] - base);

            s = new String(data);
        }
        else {
            if (useChars) {
                int length = chars.length;
                char[] data = new char[length];

                for (int i = 0; i < length; ++i)
                    data[length - 1 - i] = (char) (table[chars[i] - rotate] - base);

                s = new String(data);
            } else {
                int length = values.length;
                char[] data = new char[length];

                for (int i = 0; i < length; ++i)
                    data[length - 1 - i] = (char) (table[values[i] - rotate] - base);

                s = new String(data);
            }
        }

        return s;
    }

    // deciphers two chars at a time; the first result char holds the length
    private static String decryptChars(char[] data) {
        char[] result = new char[data.length];
        final int blkLen = 2;
        final char[] block = new char[blkLen];

        // The data is consumed in pairs, so its length must be even.
        for (int i = 0 ; i < data.length ; i += blkLen) {
            block[0] = data[i];
            block[1] = data[i + 1];
            CipherUtil.process(
                    block, keyA, keyB, keyC, keyD);
            result[i] = block[0];
            result[i + 1] = block[1];
        }

        // The first deciphered char holds the string length, and the text starts at index 1.
        int length = result[0];

        return new String(result, 1, length);
    }

    private static final byte[] data = new byte[]{};
    private static int mode = 230;

    // builds the string from running deltas taken out of the data table
    private static String decodeBytes(int factor, int step, int shift) {
        // With arguments 0, 0, 0 the start value is 108, the read index is 4 and the length is 9.
        int base = 2 * factor + 108;

        int from = 4 - 3 * shift;

        byte[] source = data;

        int length = 9 - 4 * step;

        byte[] array = new byte[length];

        int last = length - 1;

        if (source == null)
            base = from++ + base - 3;

        // The loop exits only after the last slot is filled. Each next byte is the previous one
        // plus a source byte minus 3.
        for (int i = 0; ; ++i) {
            array[i] = (byte) base;
            if (i == last)
                return new String(array, 0);
            base += source[from++] - 3;
        }
    }

    static void initKeys() {
        keyD = (char) 50919;
        keyC = (char) 20149;
        keyA = (char) 9048;
        keyB = (char) 62078;
    }

    static void initStatics() {
        useChars = true;
        // This offset is subtracted from each table entry in decodeString.
        offset = 99;
        useBytes = true;
        alphabet = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without being declared. The return
        // type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    private static char keyD;

    private static char keyC;

    private static char keyA;

    private static char keyB;

    private static char[] alphabet;

    private static boolean useChars;

    private static int offset;

    private static boolean useBytes;

}
