package com.pelvinex.cbp.sdk.crypto;

import android.content.Context;

import com.pelvinex.cbp.external.common.EncDevicePersoData;
import com.pelvinex.cbp.sdk.facade.data.StorageKeys;

/**
 * This interface contains methods which perform crypto operations for SDK.
 */
public interface CryptoOperations {

    /**
     * Creates storage keys from the encrypted device personalization data.
     *
     * @param context         - {@link Context}
     * @param devicePersoData - encrypted device personalization data
     *
     * @return {@link StorageKeys}
     */
    StorageKeys createStorageKeys(Context context, EncDevicePersoData devicePersoData);

    /**
     * Saves storage keys
     *
     * @param context              - {@link Context}
     * @param storageKeys          - {@link StorageKeys} to be saved
     */
    void saveStorageKeys(Context context, StorageKeys storageKeys);

    /**
     * Decrypts data
     *
     * @param context     - {@link Context}
     * @param data        - encrypted data
     *
     * @return Decrypted data
     */
    byte[] decryptData(Context context, byte[] data);

    /**
     * Generates a cryptogram
     *
     * @param context        - {@link Context}
     * @param encryptedAtc   - Encrypted ATC
     * @param keyType        - {@link KeyType}
     * @param data           - Payload for the cryptogram
     * @param transactionId  - Transaction Id
     *
     * @return cryptogram
     */
    byte[] generateCryptogram(Context context, byte[] encryptedAtc, KeyType keyType, byte[] data, byte[] transactionId);

    /**
     * Encrypts data 
     *
     * @param context   - {@link Context}
     * @param atc       - atc value for encryption
     * @param data      - data to be encrypted
     *
     * @return encrypted data
     */
    byte[] encryptData(Context context, byte[] atc, byte[] data);

    /**
     * Signs data
     *
     * @param context  - {@link Context}
     * @param atc      - atc value for data sign
     * @param data     - data to be signed
     *
     * @return signed data
     */
    byte[] signData(Context context, byte[] atc, byte[] data);

    /**
     * Processes data with the given atc
     *
     * @param context  - {@link Context}
     * @param atc      - atc value
     * @param data     - data to be processed
     *
     * @return processed data
     */
    byte[] processData(Context context, byte[] atc, byte[] data);

    /**
     * Build Secure Payload for Auth Request
     *
     * @param context         - {@link Context}
     * @param atc             - an encrypted atc
     * @param data            - encrypted qVSDC data
     * @param key             - encrypted key
     * @param unitpredNo      - unpredictable number
     * @param signedDynaData  - Signed Dynamic Application Data
     * @param encryptedTrack2 - encrypted Track 2 data
     *
     * @return Secure payload
     */
    byte[] buildSecurePayload(Context context, byte[] atc, byte[] data, byte[] key, byte[] unitpredNo, byte[] signedDynaData, byte[] encryptedTrack2);

    /**
     * Derives session data for the given key type
     *
     * @param context - {@link Context}
     * @param keyType - {@link KeyType}
     *
     * @return session data
     */
    byte[] deriveSessionData(Context context, KeyType keyType);

    /**
     * Transforms the bytes
     *
     * @param context - {@link Context}
     * @param bytes   - bytes for transformation
     *
     * @return Transformed bytes
     */
    byte[] transformBytes(Context context, byte[] bytes);

    /**
     * Clears this {@link CryptoOperations} provider.
     *
     * @param context - {@link Context}
     */
    void clearStoredElements(Context context);

    /**
     * Gets the name of current {@link CryptoOperations} provider
     *
     * @return Provider name
     */
    String getProviderName();

    /**
     * Initializes {@link CryptoOperations} provider
     *
     * @param context - {@link Context}
     */
    void initialize(Context context);

    /**
     * Gets the device id based on context passed
     *
     * @param context - {@link Context}
     *
     * @return device id
     */
    String getDeviceId(Context context);

    /**
     * Unwraps input data
     *
     * @param context    - {@link Context}
     * @param data       - data to be unwrapped
     * @param cipherMode - {@link CipherMode}
     *
     * @return unwrapped data
     */
    byte[] unwrapData(Context context, byte[] data, CipherMode cipherMode);
}
