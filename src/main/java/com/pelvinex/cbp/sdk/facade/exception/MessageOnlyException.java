/*
 * Plain unchecked exception holding a message, with no SDK error type attached.
 */
package com.pelvinex.cbp.sdk.facade.exception;

public class MessageOnlyException extends RuntimeException {

    public MessageOnlyException(String message) {
        super(message);
    }

}
