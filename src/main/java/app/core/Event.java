package app.core;

import com.google.gson.JsonObject;

/**
 * The result of one API call as it is handed to the callbacks: a status code, the messages to show
 * or log, and the parsed reply. Callers read and write the fields directly.
 */
public class Event {

    /** The outcome of a call. */
    public enum ApiErrorCode {
        SUCCESS, FAILURE, ERROR, EMPTY_RESPONSE, PARSE_ERROR, NETWORK_ERROR, OTP_REQUIRED,
        MOBILE_REQUIRED, DEVICE_CHANGED,
        ApiError_456, ApiError_457, ApiError_458, ApiError_459, ApiError_460, ApiError_461,
        ApiError_462, ApiError_464, ApiError_465, ApiError_467, ApiError_468, ApiError_470,
        ApiError_471, ApiError_504, ApiError_506, ApiError_507, ApiError_509, ApiError_711,
        ApiError_712, ApiError_715, ApiError_717, ApiError_718
    }

    public ApiErrorCode code;
    public ApiErrorCode mode;
    public ApiErrorCode type;
    public ApiErrorCode apiErrorCode;
    public String message;
    public String detail;
    public String details;
    public String errorCode;
    public String name;
    public String value;
    public String finished;
    public String key;
    public boolean flag;
    public Object error;
    public JsonObject payload;
    public JsonObject data;
    public JsonObject formBuilder;
    public JsonObject section;
    private int count;

    public void setValue(int value) {
        this.value = String.valueOf(value);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
