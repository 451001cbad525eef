/*
 * Flexjson object factory that turns the hex text of a JSON value back into a byte array by
 * parsing obj.toString() with ByteBuffer2.ofHex and taking its bytes. When parsing fails, the
 * method returns null instead of throwing.
 */
package com.sylatix.mpsdk.codec;

import java.lang.reflect.Type;

import flexjson.ObjectBinder;
import flexjson.ObjectFactory;

import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.session.store.ComponentHolder;

public class ByteArrayDeserializer implements ObjectFactory {
    private static int primaryState = 0;
    private static int secondaryState = 1;

    @Override
    public Object instantiate(ObjectBinder context, Object obj, Type type, Class cls) {
        int i = secondaryState + 71;
        primaryState = i % 128;
        if (i % 2 != 0) {
        }
        byte[] bArr;
        try {
            bArr = ByteBuffer2.ofHex(obj.toString()).getBytes();
        } catch (Exception unused) {
            ComponentHolder.getComponent();
            return null;
        }
        int i2 = primaryState + 107;
        secondaryState = i2 % 128;
        switch (i2 % 2 == 0 ? 0 : 1) {
            case 1:
                return bArr;
            default:
                ((ByteArrayDeserializer) null).superHashCode();
                return bArr;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
