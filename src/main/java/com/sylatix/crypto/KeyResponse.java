package com.sylatix.crypto;

import com.sylatix.payment.core.data.ResultCode;

/**
 * Key bytes, a checksum, and a ResultCode outcome.
 */
public interface KeyResponse {
    byte[] getKeyData();

    ResultCode getOutcome();

    byte[] getKeyChecksum();
}
