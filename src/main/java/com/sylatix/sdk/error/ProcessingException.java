/*
 * Checked exception carrying only a message, passed to Exception's constructor.
 */
package com.sylatix.sdk.error;

public final class ProcessingException extends Exception {
    public ProcessingException(final String message) {
        super(message);
    }
}
