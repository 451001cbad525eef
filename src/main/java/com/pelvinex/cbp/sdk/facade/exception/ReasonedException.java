/*
 * Offers three entries into CbpBaseException: type only, type with reason code, or type with
 * message. Each maps to the base constructor with the same parameters.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class ReasonedException extends CbpBaseException {

    public ReasonedException(SDKErrorType type) {
        super(type);
    }

    public ReasonedException(SDKErrorType type, ReasonCode code) {
        super(type, code);
    }

    public ReasonedException(SDKErrorType type, String message) {
        super(type, message);
    }

}
