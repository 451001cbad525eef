/*
 * Flexjson transformer that writes a byte array as the hex text from ByteBuffer2.toHexString and
 * reports isInline as false. Each call also moves two static counters modulo 128.
 */
package com.sylatix.mpsdk.codec;

import flexjson.transformer.AbstractTransformer;

import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

public class ByteArrayTransformer extends AbstractTransformer {
    private static int secondaryState = 1;
    private static int primaryState = 0;

    @Override
    public void transform(Object object) {
        int r0 = secondaryState + 67;
        primaryState = r0 % 128;
        if (r0 % 2 != 0) {
        }
        // A null value is skipped before the byte[] cast, so nothing is written for it.
        if (object != null) {
            String str = ByteBuffer2.wrap((byte[]) object).toHexString();
            getContext().write(str);
            int i = primaryState + 93;
            secondaryState = i % 128;
            if (i % 2 == 0) {
            }
        }
    }

    @Override
    public Boolean isInline() {
        int r0 = secondaryState + 93;
        primaryState = r0 % 128;
        if (r0 % 2 != 0) {
        }
        // Both paths below return this same FALSE.
        Boolean bool = Boolean.FALSE;
        int i = primaryState + 121;
        secondaryState = i % 128;
        boolean z = i % 2 == 0;
        return bool;
    }
}
