package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * A simple byte value.
 */
public class PublicBytes extends ByteArrayValue {
    /**
     * Simple constructor
     *
     * @param data the bytes of data
     */
    public PublicBytes(byte[] data) {
        // The array reference is kept as given, not copied.
        super(data);
    }
}
