/*
 * Defines the storage contract for tokens, each addressed by a TokenKey; getTokenKeyById maps a
 * string id to that key. Callers read records, type, name, key bytes, blobs, encryption keys,
 * counters and ODA or dynamic parameters, and change status, label, metadata and key material
 * through update methods that report their outcome as a boolean or an int. Tokens enter through
 * insertProvisioned, and server responses for reperso, card metadata and ODA replenishment change
 * them afterwards.
 */
package com.pelvinex.cbp.sdk.storage;

import com.pelvinex.cbp.external.common.CardMetadataUpdateResponse;
import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.external.common.ODAData;
import com.pelvinex.cbp.external.common.ReplenishODAData;
import com.pelvinex.cbp.external.enp.ProvisionResponse;
import com.pelvinex.cbp.external.enp.RepersoTokenResponse;
import com.pelvinex.cbp.sdk.token.model.TokenPolicy;
import com.pelvinex.cbp.sdk.token.model.TokenRecord;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TokenType;
import com.pelvinex.cbp.sdk.keys.MutableKeyTriple;

import java.util.List;

public interface TokenRepository {
	TokenRecord loadRecord(TokenKey key);

	TokenRecord findRecord(TokenKey key);

	boolean exists(TokenKey key);

	TokenType getTokenType(TokenKey key);

	String getTokenName(TokenKey key);

	byte[] getKeyBytes(TokenKey key);

	byte[] getTokenBlob(TokenKey key);

	MutableKeyTriple getEncryptionKey(TokenKey key);

	boolean isTokenSuspended(TokenKey key);

	boolean isLocked(TokenKey key);

	int updateStatus(TokenKey key, int newStatus);

	boolean updateLabel(TokenKey key, String label);

	boolean updateMetadata(TokenKey key, TokenPolicy metadata);

	List<TokenData> listTokens();

	/**
	 * Builds the new token from the server's provision response, device info, a key triple and a
	 * name; the returned TokenKey is the handle the keyed methods here expect.
	 */
	TokenKey insertProvisioned(ProvisionResponse response, byte[] deviceInfo, MutableKeyTriple keyTriple, String tokenName);

	boolean applyReperso(TokenKey key, RepersoTokenResponse response, MutableKeyTriple newKeyTriple);

	/**
	 * Takes no TokenKey, so the token concerned has to be identified from the response itself.
	 */
	boolean updateCardMetadata(CardMetadataUpdateResponse response);

	boolean storeKeyMaterial(TokenKey key, MutableKeyTriple keyTriple, byte[] extra);

	/**
	 * Differs from updateLabel only in also receiving a key triple.
	 */
	boolean updateLabelWithKey(TokenKey key, String label, MutableKeyTriple keyTriple);

	TokenData getTokenData(TokenKey key);

	/**
	 * Differs from updateMetadata in also taking DynParams, the type getDynParams returns.
	 */
	boolean updateMetadataWithDyn(TokenKey key, TokenPolicy metadata, DynParams dyn);

	int getCounter(TokenKey key);

	long getLastUsedTime(TokenKey key);

	int getUsageCount(TokenKey key);

	boolean isExpired(TokenKey key);

	ODAData getOdaData(TokenKey key);

	DynParams getDynParams(TokenKey key);

	boolean updateOdaData(TokenKey key, ReplenishODAData data);

	void close();

	boolean hasTokens();

	List<TokenData> listAllTokens();

	TokenPolicy findMetadata(TokenKey key);

	/**
	 * Bridges string ids to the TokenKey form that all other lookups take.
	 */
	TokenKey getTokenKeyById(String id);

	void clearAll();

	void refresh();

	List<TokenRecord> listRecords();

	int count();

	/**
	 * The last application transaction counter the token used.
	 */
	int getAtc(TokenKey key);

	/**
	 * Keeps the counter of a payment the token made, and counts the payment against its keys.
	 */
	void updateAtc(TokenKey key, int atc);

	/**
	 * The id the server tracks the token by, or null when the token is not provisioned.
	 */
	byte[] getTrackingId(TokenKey key);
}
