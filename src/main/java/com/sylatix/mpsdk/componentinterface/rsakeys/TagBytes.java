package com.sylatix.mpsdk.componentinterface.rsakeys;

/**
 * Byte value holding a tag
 */
public class TagBytes extends ByteArrayValue {
    /**
     * Simple Constructor
     *
     * @param data Bytes of data
     */
    public TagBytes(byte[] data) {
        // The array reference is kept as given, not copied.
        super(data);
    }
}
