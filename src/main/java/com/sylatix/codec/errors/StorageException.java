package com.sylatix.codec.errors;

/**
 * Final subtype of SdkException for storage failures; it does not extend CryptoException.
 */
public final class StorageException extends SdkException {
    /**
     * Builds an exception with the given message.
     *
     * @param message description of the failure
     */
    public StorageException(String message) {
        super(message);
    }
}
