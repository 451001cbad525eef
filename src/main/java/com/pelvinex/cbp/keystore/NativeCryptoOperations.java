package com.pelvinex.cbp.keystore;

import com.pelvinex.cbp.sdk.facade.data.StorageKeys;

/**
 * The SDK's native crypto library (JniCrypto): key derivation, wrapping and the payment
 * cryptograms. The one-letter names are those of the library's exported functions.
 */
public interface NativeCryptoOperations {

    /** Forgets what the library keeps in memory. */
    void wipeStoredElements();

    /** Derives the storage keys from the encrypted device personalisation data. */
    StorageKeys r(String key0Id, String mdk, String mdkVer, String k0, String k0Ver);

    /** Derives the storage keys again from the stored data-at-rest keys. */
    StorageKeys v(byte[] atc, byte[] mdkKey);

    byte[] e(byte[] atc, byte[] key, byte[] data, byte[] initialVector);

    /** Checks a wrapped key; 0 when it is usable. */
    int w(byte[] encData);

    /** Unwraps data with both storage keys. */
    byte[] b(byte[] key, byte[] keyVersion, byte[] data);

    byte[] f(byte[] key, byte[] salt, byte[] data);

    byte[] u(byte[] atc, byte[] data, byte[] mksEncKey, byte[] unpredNum, byte[] signedDynamicData,
             byte[] ephemeralPublicKey, byte[] publicKeyCert);

    /** The library's version. */
    byte[] __();

    /** Wraps data with a key. */
    byte[] c(byte[] key, byte[] data);

    /** Unwraps data with a key. */
    byte[] d(byte[] key, byte[] data);

    /** Signs data with a key. */
    byte[] q(byte[] key, byte[] data);

    byte[] s(byte[] key, byte[] keyVersion, byte[] data);

    /** The device's signing certificate. */
    byte[] h();

    byte[] t(byte[] key, byte[] salt, byte[] data);
}
