/*
 * Wraps an SDKErrorType alone, leaving the base to apply SDK_EXCEPTION.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class SdkTypeException extends CbpBaseException {

    public SdkTypeException(SDKErrorType type) {
        super(type);
    }

}
