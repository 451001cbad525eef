/*
 * Records the type's getCode() in errorCode. Without a message the base uses getMessage() with no
 * argument; with one it uses getMessage(message).
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class CodedTypeException extends CbpBaseException {

    private int errorCode;

    public CodedTypeException(SDKErrorType type, ReasonCode code) {

        super(type, code);

        this.errorCode = type.getCode();
    }

    public CodedTypeException(SDKErrorType type, ReasonCode code, String message) {

        super(type, code, message);

        this.errorCode = type.getCode();
    }

}
