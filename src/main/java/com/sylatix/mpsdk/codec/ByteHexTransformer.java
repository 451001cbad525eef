/*
 * Flexjson transformer that writes a single Byte as upper-case hex. transform unboxes the value by
 * reflection, calling a no-argument Number method whose name decodeString builds from
 * ENCODED_BYTES. It puts the byte in a one-element array, hex-encodes it with ArrayUtils and
 * writes the upper-cased text. Any throwable escapes unchanged through sneakyThrow.
 */
package com.sylatix.mpsdk.codec;

import flexjson.transformer.AbstractTransformer;

import com.sylatix.mpsdk.dates.ArrayUtils;

public class ByteHexTransformer extends AbstractTransformer {
    /**
     * Table read by decodeString; reading starts at index 4 - b*2.
     */
    private static final byte[] ENCODED_BYTES = {67, 101, -102, 125, -20, 8, 18, 18, -8, -8, -6, 19};
    private static int extraState = 168;
    private static int primaryState = 0;
    private static int secondaryState = 1;

    @Override
    public void transform(Object object) {
        try {
            int i = primaryState + 33;
            secondaryState = i % 128;
            if (i % 2 == 0) {
            }
            // The one-element array lets a lone byte reuse ArrayUtils.toHexString.
            byte[] bArr2 = new byte[1];
            Byte value = (Byte) object;
            byte byteValue;
            try {
                byteValue = (Byte) Number.class.getMethod(decodeString((short) 0, (byte) 0, (short) 0), null)
                        .invoke(value, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            bArr2[0] = byteValue;
            String str = ArrayUtils.toHexString(bArr2);
            // Upper-casing fixes the letter case whatever case ArrayUtils emits.
            getContext().write(str.toUpperCase());
            int r1 = primaryState + 95;
            secondaryState = r1 % 128;
            if (r1 % 2 == 0) {
            }
        } catch (Throwable th4) {
            // Rethrown without wrapping, so callers see the original throwable type, checked or
            // not.
            throw sneakyThrow(th4);
        }
    }

    @Override
    public Boolean isInline() {
        int i = secondaryState + 97;
        primaryState = i % 128;
        if (i % 2 != 0) {
        }
        Boolean bool = Boolean.FALSE;
        int i2 = secondaryState + 107;
        primaryState = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return bool;
    }

    // Decodes a string from ENCODED_BYTES.
    private static String decodeString(short s, byte b, short s1) {
        // The result has s*3+9 chars, so the (0,0,0) call gives 9. The first char is 98 - s1*3,
        // and each later char is the previous one minus the next table byte plus 3.
        int i8 = -1;
        int i5 = 98 - s1 * 3;
        byte[] bArr2 = ENCODED_BYTES;
        int i6 = s * 3 + 9;
        int i7 = 4 - b * 2;
        byte[] bArr3 = new byte[i6];
        int i9 = i6 - 1;
        if (bArr2 == null) {
            int i4 = i7;
            i7++;
            i5 = i4 + -i5 + 3;
        }
        while (true) {
            i8++;
            bArr3[i8] = (byte) i5;
            if (i8 == i9) {
                // The hibyte constructor with 0 turns each byte into a char whose high byte is
                // zero.
                return new String(bArr3, 0);
            }
            byte b2 = bArr2[i7];
            i7++;
            i5 = i5 + -b2 + 3;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and any throwable leaves as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
