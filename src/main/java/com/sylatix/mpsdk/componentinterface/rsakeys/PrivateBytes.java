package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * A simple byte value.
 */
public class PrivateBytes extends ByteArrayValue {
    /**
     * Simple constructor
     *
     * @param data the bytes of data
     */
    public PrivateBytes(byte[] data) {
        // The array reference is kept as given, not copied.
        super(data);
    }
}
