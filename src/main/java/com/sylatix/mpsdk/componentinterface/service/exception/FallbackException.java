package com.sylatix.mpsdk.componentinterface.service.exception;

import com.sylatix.mpsdk.componentinterface.service.exception.codes.ErrorCode;

/**
 * This class represents an exception that contain the FALLBACK error code
 */
public class FallbackException extends ErrorCodeException {

    /**
     * Fallback exception constructor which initialize Fallback exception
     * associated to the message and the error code.
     *
     * @param message - message
     */
    public FallbackException(String message) {
        // The code is always FALLBACK; this class has no constructor that takes another code.
        super(message, ErrorCode.FALLBACK);
    }
}
