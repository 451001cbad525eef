package com.sylatix.payment.core.model;

/**
 * State code of an account or key.
 */
public enum ResultCode {
    UNKNOWN,
    ACTIVE,
    INACTIVE
}
