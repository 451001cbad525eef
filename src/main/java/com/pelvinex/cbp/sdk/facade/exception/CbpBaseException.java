/*
 * Unchecked base of the SDK error hierarchy. Each constructor builds the message from an
 * SDKErrorType and pairs it with a CbpError. That error comes from CBPErrorFactoryCommons or from
 * the caller, and is kept in a protected field that subclasses may overwrite.
 */
package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.facade.error.CBPErrorFactoryCommons;
import com.pelvinex.cbp.sdk.facade.error.CbpError;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;

public class CbpBaseException extends RuntimeException {

    private static int toStringOffset = 0;
    private static int toStringSlot = 1;
    protected CbpError cbpError;


    /**
     * With no reason given, the error uses ReasonCode.SDK_EXCEPTION.
     */
    public CbpBaseException(SDKErrorType sdkErrorType) {

        super(sdkErrorType.getMessage());
        cbpError = CBPErrorFactoryCommons.error(sdkErrorType, ReasonCode.SDK_EXCEPTION);
    }

    /**
     * The message shapes only the exception text; the factory error gets the type and reason
     * alone. The (type, message) constructor instead forwards the message to both.
     */
    public CbpBaseException(SDKErrorType sdkErrorType, ReasonCode reasonCode, String message) {

        super(sdkErrorType.getMessage(message));
        cbpError = CBPErrorFactoryCommons.error(sdkErrorType, reasonCode);
    }

    public CbpBaseException(SDKErrorType sdkErrorType, String message) {

        super(sdkErrorType.getMessage(message));
        cbpError = CBPErrorFactoryCommons.error(sdkErrorType, message, ReasonCode.SDK_EXCEPTION);
    }

    public CbpBaseException(SDKErrorType sdkErrorType, ReasonCode reasonCode) {

        super(sdkErrorType.getMessage());
        cbpError = CBPErrorFactoryCommons.error(sdkErrorType, reasonCode);
    }

    /**
     * The caller's CbpError is stored as-is; code only feeds getMessage.
     */
    public CbpBaseException(SDKErrorType sdkErrorType, CbpError cbpError, int code) {

        super(sdkErrorType.getMessage(code));
        this.cbpError = cbpError;
    }

    /**
     * Returns exactly super.toString(), since both switch branches return the same string.
     */
    @Override
    public String toString() {
        int i = toStringOffset + 0x27;
        toStringSlot = i % 128;
        if (i % 2 == 0) {}
        String s = super.toString();
        int j = toStringOffset + 0x4d;
        toStringSlot = j % 128;
        switch (j % 2 == 0 ? 1 : 0)
        {
            case 0:
                return s;
            default:
                return s;
        }
    }
}
