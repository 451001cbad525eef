package com.pelvinex.cbp.sdk.facade.error;

/**
 * Why an SDK call failed, reported next to the error type in a {@link CbpError}.
 */
public enum ReasonCode {
    SDK_EXCEPTION,
    FILE_ACCESS_EXCEPTION,
    RESET_ERROR
}
