package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * A simple byte value.
 */
public class SecretBytes extends ByteArrayValue {
    /**
     * Simple constructor
     *
     * @param data the bytes of data
     */
    public SecretBytes(byte[] data) {
        // The array reference is kept as given, not copied.
        super(data);
    }
}
