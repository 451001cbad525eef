package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * Byte value returned by {@link RsaKeyComponents}.
 */
public class ModulusBytes extends ByteArrayValue {
    /**
     * Simple constructor
     *
     * @param data the bytes of data
     */
    public ModulusBytes(byte[] data) {
        // The array reference is passed straight to the base class, which keeps it without a
        // defensive copy.
        super(data);
    }
}
