package com.sylatix.codec.errors;

/** Base type for the SDK's checked exceptions. */
public class SdkException extends Exception {
    /**
     * Builds an exception with the given message.
     *
     * @param message description of the failure
     */
    public SdkException(String message) {
        super(message);
    }
}
