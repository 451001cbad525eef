package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * A very simple value representing an array of bytes
 */
public abstract class ByteArrayValue {

    /**
     * The bytes of data themselves
     */
    protected final byte[] data;

    /**
     * Simple constructor
     * @param data the bytes of data
     */
    public ByteArrayValue(byte[] data) {
        // The reference is stored as given, so later changes by the caller show through getData;
        // null is accepted.
        this.data = data;
    }

    /**
     * Accessor for data
     * @return the bytes of data themselves
     */
    public byte[] getData() {
        // Returns the stored array itself, so a caller can change the bytes this value holds.
        return data;
    }

    /**
     * Same as {@link #getData()}
     * @return the bytes of data themselves
     */
    public byte[] getBytes() {
        return data;
    }
}
