/*
 * Subtype of ReasonedException that is always created with both an error type and a reason code.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class ReasonCodeTypeException extends ReasonedException {

    public ReasonCodeTypeException(SDKErrorType type, ReasonCode code) {
        super(type, code);
    }

}
