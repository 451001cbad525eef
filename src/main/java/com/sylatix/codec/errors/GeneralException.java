package com.sylatix.codec.errors;

/**
 * Final, so this type cannot be subclassed further.
 */
public final class GeneralException extends SdkException {
    /**
     * Builds an exception with the given message.
     *
     * @param message description of the failure
     */
    public GeneralException(String message) {
        super(message);
    }

    /** Builds an exception with an empty message. */
    public GeneralException() {
        // getMessage() returns an empty string here, never null.
        super("");
    }
}
