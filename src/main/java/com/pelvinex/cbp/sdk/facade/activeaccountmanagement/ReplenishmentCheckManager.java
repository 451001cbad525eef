/*
 * Picks the keys of tokens that need a replenishment check from a shared TokenRepository, and each
 * call reads the store afresh. One list is filtered by per-token metadata and the other keeps only
 * locked tokens.
 */
package com.pelvinex.cbp.sdk.facade.activeaccountmanagement;

import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.util.MiscUtils;
import com.pelvinex.cbp.sdk.storage.TokenRepository;
import com.pelvinex.cbp.sdk.token.model.TokenRecord;

import java.util.ArrayList;
import java.util.List;

public class ReplenishmentCheckManager {

    private TokenRepository tokenDao;

    public ReplenishmentCheckManager(TokenRepository tokenDao) {
        this.tokenDao = tokenDao;
    }

    public ArrayList<TokenKey> getListOfTokensForReplenishment() {
        ArrayList<TokenKey> tokens = new ArrayList<TokenKey>();

        // First fetch all the token records
        List<TokenRecord> tokenRecords = tokenDao.listRecords();
        // When MiscUtils reports no records, an empty list is returned rather than null, so
        // callers need only test its size.
        if (!MiscUtils.isNotEmptyList(tokenRecords)) {
            return tokens;
        }

        // Filter out the tokens that needs replenishment check
        for (TokenRecord tokenRecord : tokenRecords) {
            TokenKey tokenKey = tokenRecord.getTokenKey();

            // Check if the token needs replenishment
            if (tokenDao.findMetadata(tokenKey).isValidFor(tokenDao, tokenKey)) {
                tokens.add(tokenKey);
            }
        }

        return tokens;
    }
    
    public ArrayList<TokenKey> getListOfODATokensForReplenishment() {
        ArrayList<TokenKey> tokens = new ArrayList<TokenKey>();

        // First fetch all the token records
        List<TokenData> tokenRecords = tokenDao.listAllTokens();
        if (!MiscUtils.isNotEmptyList(tokenRecords)) {
            return tokens;
        }

        // Filter out the tokens that needs replenishment check
        for (TokenData tokenRecord : tokenRecords) {
            TokenKey tokenKey = tokenRecord.getTokenKey();
            // Unlocked tokens are skipped, so only locked ones are returned.
            if (!tokenDao.isLocked(tokenKey)) {
                continue;
            }
            tokens.add(tokenKey);
        }

        return tokens;
    }
}
