package com.sylatix.codec.errors;

/**
 * Final subtype, so callers catching CryptoException also receive validation failures.
 */
public final class ValidationException extends CryptoException {
    /**
     * Builds an exception with the given message.
     *
     * @param message description of the failure
     */
    public ValidationException(String message) {
        super(message);
    }
}
