package com.sylatix.mpsdk.componentinterface.model;

import com.sylatix.mpsdk.componentinterface.rsakeys.TagBytes;

/**
 * Crypto Provider.
 */
public interface CryptoProvider {

    /**
     * Method to wrap a key.
     */
    TagBytes wrap(byte[] key256);

    /**
     * Method to verify data against a signature.
     */
    boolean verify(byte[] data, byte[] signature);

    /**
     * Method to unwrap a key.
     */
    byte[] unwrap(TagBytes key);

    /**
     * Method to hash.
     */
    byte[] hash(byte[] masterKeyId);
}
