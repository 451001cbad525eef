/*
 * Stores EMV transaction entries per token, returns them as TvlEntry lists, and takes a retention
 * period in days.
 */
package com.pelvinex.cbp.sdk.storage;

import com.pelvinex.cbp.sdk.emv.EmvTransactionEntry;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;

import java.util.List;

public interface TvlRepository {
	void saveTvl(TokenKey key, EmvTransactionEntry entry);

	List<TvlEntry> getTvlEntries(TokenKey key);

	void setRetentionDays(int days);
}
