package com.sylatix.codec.errors;

/**
 * Has only a no-argument constructor, so its message is always empty.
 */
public final class UnknownException extends SdkException {
    /** Builds an exception with an empty message. */
    public UnknownException() {
        super("");
    }
}
