/*
 * Unchecked exception that can be thrown with a message or without one, in which case getMessage
 * returns null.
 */
package com.pelvinex.cbp.sdk.facade.exception;

public class MessageRuntimeException extends RuntimeException {

    public MessageRuntimeException() {
    }

    public MessageRuntimeException(String message) {
        super(message);
    }

}
