package com.sylatix.codec.errors;

/**
 * Failures raised by cryptographic operations; ValidationException narrows this further.
 */
public class CryptoException extends SdkException {
    /**
     * Builds an exception with the given message.
     *
     * @param message description of the failure
     */
    public CryptoException(String message) {
        super(message);
    }
}
