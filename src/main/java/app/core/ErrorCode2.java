package app.core;

/**
 * An error of the partner IPC service or of its licence check: a code and a message that are
 * handed back to the calling app. withMessage gives the same code with a more precise message.
 */
public final class ErrorCode2 {

    public static final ErrorCode2 DEFAULT_ERROR = new ErrorCode2(-1, "error");
    public static final ErrorCode2 UNKNOWN_ERROR = new ErrorCode2(-2, "unknown error");
    public static final ErrorCode2 NO_RESPONSE = new ErrorCode2(-3, "no response");
    public static final ErrorCode2 REQUEST_FAILED = new ErrorCode2(-4, "request failed");
    public static final ErrorCode2 VERIFY_FAILED = new ErrorCode2(-5, "verification failed");
    public static final ErrorCode2 SIGNED_DATA_REJECTED = new ErrorCode2(-6, "signed data rejected");

    private final int code;
    private final String message;

    private ErrorCode2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The service's error for a failed check: the check's code and description. */
    public static ErrorCode2 from(ErrorCode errorCode) {
        return new ErrorCode2(errorCode.值(), errorCode.描述());
    }

    public ErrorCode2 withMessage(String message) {
        return new ErrorCode2(code, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
