/*
 * Wraps an SDKErrorType alone, so the base assigns the reason SDK_EXCEPTION.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class ErrorTypeException extends CbpBaseException {

    public ErrorTypeException(SDKErrorType type) {
        super(type);
    }

}
