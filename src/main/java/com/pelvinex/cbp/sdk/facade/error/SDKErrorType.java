package com.pelvinex.cbp.sdk.facade.error;

/**
 * The SDK's error types: a numeric code and a message; a custom message is appended to it.
 */
public enum SDKErrorType {
    UNKNOWN_ERROR(1000, "Unknown error"),
    SDK_NOT_INITIALIZED(1001, "SDK is not initialized"),
    SDK_NOT_USABLE_EXCEPTION(1002, "SDK is not usable"),
    VISA_SDK_INTERNAL_ERROR(1003, "SDK internal error"),
    INVALID_SDK_JAR_OR_SL_VERSION(1004, "SDK jar and shared library versions do not match"),
    INVALID_SDK_SL_VERSION_DATA(1005, "Invalid shared library version data"),
    SUPER_USER_PERMISSION_DETECTED(1006, "Super user permission detected"),
    SIGN_CERTIFICATE_MISSING(1007, "Signing certificate is missing"),
    CRYPTO_EXCEPTION(1100, "Crypto operation failed"),
    TOKEN_KEY_INVALID_EXCEPTION(1200, "Token key is invalid"),
    CVM_VERIFICATION_REQUIRED(1201, "Cardholder verification is required"),
    INVALID_INPUT_FIELDS(1300, "Invalid input fields"),
    INVALID_INPUT_EXCEPTION_CUSTOM_MSG(1301, "Invalid input"),
    INVALID_INPUT_FOR_APPLICATION_CONTEXT(1302, "Invalid application context"),
    INVALID_INPUT_FOR_REPERSO_TOKEN_RESPONSE(1303, "Invalid reperso token response"),
    FILE_NOT_FOUND_EXCEPTION(1400, "File not found"),
    FILE_IO_EXCEPTION(1401, "File I/O error"),
    FILE_CREATE_EXCEPTION(1402, "File could not be created"),
    DIR_CREATE_EXCEPTION(1403, "Directory could not be created");

    private final int code;
    private final String message;

    SDKErrorType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage(String detail) {
        return detail == null || detail.isEmpty() ? message : message + ": " + detail;
    }

    /** The code of the failing call (e.g. the native library's) shapes the text. */
    public String getMessage(int detailCode) {
        return message + " (" + detailCode + ")";
    }
}
