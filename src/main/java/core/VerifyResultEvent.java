package core;

import app.core.ApiError;

/**
 * Bus event with the outcome of a verification request: its type, the result code, and the
 * error (or error code) when it failed.
 */
public class VerifyResultEvent {
    private final int type;
    private final int resultCode;
    private final ApiError error;
    private final String errorCode;

    public VerifyResultEvent(int type, int resultCode, ApiError error, String errorCode) {
        this.type = type;
        this.resultCode = resultCode;
        this.error = error;
        this.errorCode = errorCode;
    }

    public int getType() {
        return type;
    }

    public int getResultCode() {
        return resultCode;
    }

    public ApiError getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
