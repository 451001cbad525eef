/*
 * Declares the contract for a single credential holder. It covers lock state, encrypting and
 * verifying payloads against a ClientConfigColumns profile, an IdStore-keyed identifier map, and
 * CVM priority. It also holds session, account and device IDs, a retry counter, a last-updated
 * timestamp and the owning TokenKey, and copy returns the held state as a CredentialData value.
 */
package com.pelvinex.cbp.sdk.storage;

import com.pelvinex.cbp.sdk.token.model.ClientConfigColumns;
import com.pelvinex.cbp.sdk.data.storage.model.CredentialData;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.IdStore;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import java.util.HashMap;

public interface CredentialStore {
	boolean isLocked();

	byte[] encrypt(ClientConfigColumns profile);

	boolean verifyWith(byte[] payload, ClientConfigColumns profile);

	void storeBlob(String id, byte[] data);

	boolean saveIdentifiers(HashMap<IdStore, String> mappings);

	HashMap<IdStore, String> getIdentifiers();

	boolean hasPriority(CVMPriority priority);

	CVMPriority getPriority();

	long getLastUpdated();

	boolean containsKey(TokenKey key);

	String getSessionToken();

	void setSessionToken(String token);

	String getAccountId();

	void setAccountId(String id);

	String getDeviceId();

	void setDeviceId(String id);

	void setPayload(byte[] bytes);

	void setCounter(int tries);

	int getCounter();

	void setLastUpdated(long updated);

	TokenKey getTokenKey();

	CredentialData copy();
}
