/*
 * ReasonedException subtype built from the error type alone, with no reason.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class TypeReasonException extends ReasonedException {

    public TypeReasonException(SDKErrorType type) {
        super(type);
    }

}
