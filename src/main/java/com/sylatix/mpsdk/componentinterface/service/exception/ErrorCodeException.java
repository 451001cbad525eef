package com.sylatix.mpsdk.componentinterface.service.exception;

import com.sylatix.mpsdk.componentinterface.service.exception.codes.ErrorCode;

/**
 * Exception carrying an error code.
 */
public class ErrorCodeException extends Exception {
    /**
     * Final and never null after construction, because the constructor replaces null with GENERAL.
     */
    private final ErrorCode code;

    /**
     * Error code exception constructor which initialize Error code exception
     * associated to the message and the error code.
     *
     * @param message - message
     * @param code    - error code, GENERAL if null
     */
    public ErrorCodeException(String message, ErrorCode code) {
        super(message);
        // Same null-to-GENERAL rule as ServiceException, which keeps the two hierarchies
        // consistent.
        this.code = code != null ? code : ErrorCode.GENERAL;
    }
}
