/*
 * Exposes a long timestamp and three boolean status flags; the interface ties no flag to another.
 */
package com.sylatix.payment.core.callback;

public interface StatusInfo {

    long getTimestamp();
    boolean isSuccess();
    boolean isRetryable();
    boolean isFinal();
}
