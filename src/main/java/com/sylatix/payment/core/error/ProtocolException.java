/*
 * Checked exception that holds only a message; it has no constructor that takes a cause, though
 * initCause can still attach one.
 */
package com.sylatix.payment.core.error;

public class ProtocolException extends Exception {
    public ProtocolException(String message) {
        super(message);
    }
}
