package com.pelvinex.cbp.sdk.facade.error;

/**
 * The error an SDK call hands back: numeric code, message, reason and the correlation id of the
 * server exchange it belongs to (empty when there is none).
 */
public class CbpError {

    private final int errorCode;
    private final String errorMessage;
    private final ReasonCode reasonCode;
    private final String correlationId;

    public CbpError(int errorCode, String errorMessage, ReasonCode reasonCode, String correlationId) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.reasonCode = reasonCode;
        this.correlationId = correlationId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ReasonCode getReasonCode() {
        return reasonCode;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    @Override
    public String toString() {
        return "CbpError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + ", reasonCode=" + reasonCode
                + ", correlationId=" + correlationId + "}";
    }
}
