package app.core;

/**
 * The answer to a payment-server request: how it ended, the server's error code, the HTTP
 * status and the body it sent.
 */
public class PayResult {
    public enum ResultCode {
        SUCCESS,
        EXPECTED,
        FAILED
    }

    public final ResultCode resultCode;
    public final String errorCode_v2;
    public final int httpStatusCode;
    public final String responseBody;

    public PayResult(ResultCode resultCode, String errorCode, int httpStatusCode, String responseBody) {
        this.resultCode = resultCode;
        this.errorCode_v2 = errorCode;
        this.httpStatusCode = httpStatusCode;
        this.responseBody = responseBody;
    }

    @Override
    public String toString() {
        return resultCode + " " + httpStatusCode + " " + errorCode_v2;
    }
}
