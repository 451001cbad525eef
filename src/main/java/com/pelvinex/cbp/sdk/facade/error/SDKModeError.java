package com.pelvinex.cbp.sdk.facade.error;

/**
 * Calls refused because of the mode the SDK runs in.
 */
public enum SDKModeError {
    FLOW1_MODE_NOT_ALLOWED("This operation is not allowed in the current SDK mode");

    private final String message;

    SDKModeError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
