/*
 * Declares the cryptographic operations the keystore code depends on, from checksums, MACs and
 * block encryption to key wrapping, signing and verification. Nearly every operation takes and
 * returns raw byte arrays. StorageKeys is the only structured result, returned by both the create
 * and derive methods.
 */
package com.pelvinex.cbp.keystore;

import com.pelvinex.cbp.sdk.facade.data.StorageKeys;

/**
 * Interface for crypto operations
 */
public interface CryptoOperations {

	int computeChecksum(byte[] inputFile);

	byte[] decrypt(byte[] receivedData, byte[] key);

	byte[] computeMac(byte[] receivedData, byte[] key,
			byte[] protocolKeys, byte[] fixedValueKey);

	byte[] unwrapKey(byte[] aesWrapped, byte[] aesWrappedKey);

	StorageKeys createStorageKeys(String generated,
			String profileId, String packageName, String buildType,
			String vendorTag);

	byte[] generateKey();	
	
	byte[] encryptBlock(byte[] toEncrypt, byte[] key, byte[] checksum);

	byte[] decryptBlock(byte[] encryptedData, byte[] fileKey, byte[] checkSum);

	byte[] computeTvr(byte[] iv, byte[] key,
			byte[] exAuthPublicKey, byte[] authorizationResponseCode,
			byte[] transactionType, byte[] validationResult,
			byte[] unpredNumber);

	StorageKeys deriveStorageKeys(byte[] storageKeys, byte[] cipher);

	/**
	 * Returns nothing, so callers cannot learn from this contract whether anything was wiped.
	 */
	void wipeStoredElements();

	byte[] getPublicKey();

	byte[] encrypt(byte[] encryptedData, byte[] unwrapKey);

	byte[] verifyData(byte[] diffFile, byte[] exAuthPublicKeyModulus, byte[] exponent);

	public byte[] signData(byte[] iadTemplate, byte[] tvr, byte[] isd);
}
