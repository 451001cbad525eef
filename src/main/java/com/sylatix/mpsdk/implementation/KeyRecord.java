/*
 * Wraps one newly built single use key as a PaymentRecord, which SingleUseKeyManager.logEntries
 * places in the list it hands to the card service. The getters return the constructor's strings
 * unchanged. The status is fixed at AVAILABLE, the code is the key data's ATC, and the payload is
 * that key data encoded by SingleUseKeySerializer.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.service.PaymentRecord;

final class KeyRecord implements PaymentRecord {
    private SingleUseKeyManager manager;
    private String sessionId;
    private String keyName;
    private CardDataSource keyData;
    private String timestamp;

    KeyRecord(SingleUseKeyManager interceptor, String secretValue, String usefulName, CardDataSource maker, String plainString) {
        this.manager = interceptor;
        this.sessionId = secretValue;
        this.keyName = usefulName;
        this.keyData = maker;
        this.timestamp = plainString;
    }

    @Override
    public final String getCardNumber() {
        return sessionId;
    }

    @Override
    public final String getCurrency() {
        return keyName;
    }

    @Override
    public final int getStatus() {
        // The status comes from no stored state; it is the same constant for every instance.
        return SingleUseKeyStatus.KeyState.AVAILABLE.value();
    }

    @Override
    public final int getCode() {
        return keyData.getAtc();
    }

    @Override
    public final String getMessage() {
        return timestamp;
    }

    @Override
    public final byte[] getPayload() {
        // The key data is encoded again on each call rather than cached.
        return SingleUseKeySerializer.serialize(keyData);
    }
}
