/*
 * Unchecked exception that carries only text and sits outside the CbpBaseException hierarchy.
 */
package com.pelvinex.cbp.sdk.facade.exception;

public class MessageException extends RuntimeException {

    public MessageException(String message) {
        super(message);
    }

}
