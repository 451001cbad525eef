package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * Byte value holding a wrapped key
 */
public class WrappedKeyBytes extends ByteArrayValue {
    /**
     * Simple Constructor
     *
     * @param data Bytes of data
     */
    public WrappedKeyBytes(byte[] data) {
        // The array reference is kept as given; null is accepted.
        super(data);
    }
}
