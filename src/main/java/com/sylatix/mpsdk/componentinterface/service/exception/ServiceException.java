/*
 * Unchecked counterpart of ErrorCodeException that carries an ErrorCode without forcing callers to
 * declare it.
 */
package com.sylatix.mpsdk.componentinterface.service.exception;

import com.sylatix.mpsdk.componentinterface.service.exception.codes.ErrorCode;

public class ServiceException extends RuntimeException {

    private final ErrorCode code;

    public ServiceException(String message) {
        super(message);
        this.code = ErrorCode.GENERAL;
    }

    /**
     * A null code is replaced by GENERAL, so the stored code is never null.
     */
    public ServiceException(String message, ErrorCode code) {
        super(message);
        this.code = code != null ? code : ErrorCode.GENERAL;
    }
}
