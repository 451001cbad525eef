package com.sylatix.mpsdk.api;

/**
 * Interface for transforming data: maps a byte array to another byte array.
 */
public interface Transformer {
    /**
     * Clears any state kept between transform calls.
     */
    void reset();
    byte[] transform(byte[] data);
}
