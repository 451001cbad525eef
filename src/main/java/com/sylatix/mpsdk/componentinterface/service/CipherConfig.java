package com.sylatix.mpsdk.componentinterface.service;

import com.sylatix.mpsdk.componentinterface.model.Converter;

/**
 * Builds the protected records of the card store: the transaction credential records and the
 * signed transaction data, with the key converter and the device data buffer they use.
 */
public interface CipherConfig {

    byte[] generateCryptogram(String journeyTrace, byte[] counters, byte[] sequenceId, byte[] paymentNetworkData,
                              byte[] actionFlags, byte[] sessionData, byte[] attributes, byte[] flags,
                              byte[] tokenBlob, int txCount, byte[] correlationId);

    byte[] generateSignedData(String nfcChallenge, byte[] freeDigits, long dataTimestamp, long dataSeq, int txCount,
                              byte reserved, byte[] rawData);

    Converter getCardData();

    byte[] getDataBuffer();

    /** The name the card store migration uses for {@link #generateCryptogram}. */
    default byte[] buildRecord(String journeyTrace, byte[] counters, byte[] sequenceId, byte[] paymentNetworkData,
                               byte[] actionFlags, byte[] sessionData, byte[] attributes, byte[] flags,
                               byte[] tokenBlob, int txCount, byte[] correlationId) {
        return generateCryptogram(journeyTrace, counters, sequenceId, paymentNetworkData, actionFlags, sessionData,
                attributes, flags, tokenBlob, txCount, correlationId);
    }

    /** The name the card store migration uses for {@link #generateSignedData}. */
    default byte[] encryptRecord(String nfcChallenge, byte[] freeDigits, long dataTimestamp, long dataSeq, int txCount,
                                 byte reserved, byte[] rawData) {
        return generateSignedData(nfcChallenge, freeDigits, dataTimestamp, dataSeq, txCount, reserved, rawData);
    }

    /** The name the card store migration uses for {@link #getCardData}. */
    default Converter getConfigKey() {
        return getCardData();
    }

    /** The name the device id cipher uses for {@link #getDataBuffer}. */
    default byte[] getKeyBytes() {
        return getDataBuffer();
    }
}
