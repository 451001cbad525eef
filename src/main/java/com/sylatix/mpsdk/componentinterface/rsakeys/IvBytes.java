package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * Byte value holding an initialization vector
 */
public class IvBytes extends ByteArrayValue {
    /**
     * Simple Constructor
     *
     * @param data Bytes of data
     */
    public IvBytes(byte[] data) {
        // The array reference is kept as given; null is accepted.
        super(data);
    }
}
