package com.sylatix.mpsdk.componentinterface.A1001101.A1001101;

import com.sylatix.mpsdk.componentinterface.rsakeys.ByteArrayValue;

/** Byte array value handed between the wallet and the payment SDK. */
public class A1001100 extends ByteArrayValue {

    public A1001100(final byte[] data) {
        super(data);
    }

    /** The wrapped bytes. */
    public byte[] A1001011() {
        return data;
    }
}
