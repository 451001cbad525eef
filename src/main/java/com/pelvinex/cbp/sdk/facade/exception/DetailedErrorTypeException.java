/*
 * A further subtype under ErrorTypeException that passes only the SDKErrorType up the chain.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class DetailedErrorTypeException extends ErrorTypeException {

    public DetailedErrorTypeException(SDKErrorType type) {
        super(type);
    }

}
