package com.pelvinex.cbp.sdk.facade.error;

/**
 * Builds the {@link CbpError} of an error type.
 */
public final class CBPErrorFactoryCommons {

    private CBPErrorFactoryCommons() {
    }

    public static CbpError error(SDKErrorType type, ReasonCode reasonCode) {
        return new CbpError(type.getCode(), type.getMessage(), reasonCode, "");
    }

    /** The message is formatted by the error type, as in the exception text. */
    public static CbpError error(SDKErrorType type, String message, ReasonCode reasonCode) {
        return new CbpError(type.getCode(), type.getMessage(message), reasonCode, "");
    }
}
