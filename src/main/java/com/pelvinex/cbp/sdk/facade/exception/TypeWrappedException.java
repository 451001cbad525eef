/*
 * ErrorTypeException subtype that forwards its SDKErrorType unchanged.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class TypeWrappedException extends ErrorTypeException {

    public TypeWrappedException(SDKErrorType type) {
        super(type);
    }

}
