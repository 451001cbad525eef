/*
 * Holds one session's ResponseData, TransactionState, CardProfile and TransactionRecord, each
 * through its own getter.
 */
package com.sylatix.payment.core.model;

public interface SessionContainer {
    ResponseData getReader();
    TransactionState getCardState();
    CardProfile getProfile();
    TransactionRecord getDeviceInfo();

}
