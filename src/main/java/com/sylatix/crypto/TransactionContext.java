/*
 * Ties device info, options, a session key and a KeyResponse together; OperationCallback.onResult
 * receives it.
 */
package com.sylatix.crypto;

import com.sylatix.payment.core.model.Config;

public interface TransactionContext {
    DeviceInfo2 getDevice();
    Config getOptions();
    byte[] getSessionKey();
    KeyResponse getRecordEntry();
}
