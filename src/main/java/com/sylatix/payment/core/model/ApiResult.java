package com.sylatix.payment.core.model;

/**
 * Result of an API call as reported to the caller.
 */
public enum ApiResult {
    NONE,
    OK,
    ACCEPTED,
    VALID,
    INVALID,
    FAIL,
    UNKNOWN
}
