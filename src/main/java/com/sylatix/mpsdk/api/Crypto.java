/*
 * Derives a key from version, mode and seed bytes, encrypts a byte array, and releases resources
 * through close.
 */
package com.sylatix.mpsdk.api;

public interface Crypto {
    byte[] deriveKey(byte version, byte mode, byte[] seed);
    byte[] encrypt(byte[] target, byte[] pan);
    void close();
}
