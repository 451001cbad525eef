/*
 * Declares encryption, decryption, hashing and MAC computation over byte arrays, plus opening a
 * PayloadProvider channel for a CryptoRequest and ClientType.
 */
package com.sylatix.payment.core.callback;

import com.sylatix.crypto.PayloadProvider;
import com.sylatix.payment.core.model.ClientType;
import com.sylatix.payment.core.model.CryptoRequest;
import com.sylatix.payment.core.model.ProfileConfig;

public interface CryptoOperations {
    byte[] encrypt(byte[] data, ProfileConfig profile);
    byte[] decrypt(byte[] data, ProfileConfig profile);
    /**
     * Besides the data, the MAC takes one transaction-type byte and five more byte arrays.
     */
    byte[] computeMac(byte[] data, byte transactionType, byte[] terminalCountry, byte[] tvr,
                      byte[] uds, byte[] deviceId, byte[] unpredictableNumber);
    byte[] hash(byte[] data);
    PayloadProvider openChannel(CryptoRequest request, ClientType clientType);
}
