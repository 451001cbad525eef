package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * Byte value returned by {@link KeyExponents}.
 */
public class ExponentBytes extends ByteArrayValue {
    /**
     * Simple constructor
     *
     * @param data the bytes of data
     */
    public ExponentBytes(byte[] data) {
        // The array reference is kept as given; no length or null check happens here.
        super(data);
    }
}
