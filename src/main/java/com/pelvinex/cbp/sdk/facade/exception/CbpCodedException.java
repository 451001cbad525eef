/*
 * Adds an int errorCode, copied from the SDKErrorType's getCode(), to the base exception.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.CbpError;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class CbpCodedException extends CbpBaseException {

    private int errorCode;

    /**
     * An empty message is passed, so the text comes from getMessage("").
     */
    public CbpCodedException(SDKErrorType sdkErrorType, ReasonCode reasonCode) {

        super(sdkErrorType, reasonCode, "");
        errorCode = sdkErrorType.getCode();
    }

    public CbpCodedException(SDKErrorType sdkErrorType, ReasonCode reasonCode, String message) {

        super(sdkErrorType, reasonCode, message);
        errorCode = sdkErrorType.getCode();
    }

    /**
     * errorCode is not assigned here and keeps Java's default of 0; code affects only the message.
     */
    public CbpCodedException(SDKErrorType sdkErrorType, CbpError cbpError, int code) {

        super(sdkErrorType, cbpError, code);
    }

}
