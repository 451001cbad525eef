/*
 * Carries key bytes, a ResultCode outcome and a separate checksum byte array.
 */
package com.sylatix.crypto;

import com.sylatix.payment.core.model.ResultCode;

public interface KeyResponse {
    byte[] getKeyData();

    ResultCode getOutcome();

    byte[] getKeyChecksum();
}
