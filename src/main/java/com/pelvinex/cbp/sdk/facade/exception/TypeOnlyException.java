/*
 * Holds just an SDKErrorType; the base supplies the default SDK_EXCEPTION reason.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class TypeOnlyException extends CbpBaseException {

    public TypeOnlyException(SDKErrorType type) {
        super(type);
    }

}
