/*
 * Flexjson transformer that casts its value to byte[], wraps it in ByteBuffer2 and writes the hex
 * text, with isInline false. TypedSerializer registers it for ByteBuffer2 values. Each call moves
 * two static counters modulo 128.
 */
package com.sylatix.mpsdk.codec;

import flexjson.transformer.AbstractTransformer;

import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

public class StringTransformer extends AbstractTransformer {
    private static int secondaryState = 1;
    private static int primaryState = 0;

    @Override
    public void transform(Object object) {
        int i = primaryState + 41;
        secondaryState = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        // Both arms wrap and write the value the same way; the counter parity picks the arm.
        switch (i2) {
            case 0: {
                String str = ByteBuffer2.wrap((byte[]) object).toHexString();
                getContext().write(str);
                ((StringTransformer) null).superHashCode();
                break;
            }
            default: {
                String str = ByteBuffer2.wrap((byte[]) object).toHexString();
                getContext().write(str);
                break;
            }
        }
    }

    @Override
    public Boolean isInline() {
        int i = secondaryState + 57;
        primaryState = i % 128;
        if (i % 2 != 0) {
        }
        Boolean bool = Boolean.FALSE;
        int i2 = primaryState + 23;
        secondaryState = i2 % 128;
        char c = i2 % 2 == 0 ? 'J' : 20;
        // Both cases return the same FALSE, so isInline always answers false.
        switch (c) {
            case 'J':
                return bool;
            default:
                return bool;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
