/*
 * Declares storage for TokenRecord3 entries keyed by TokenKey: inserting one, finding one by
 * setting name, or listing all for a token.
 */
package com.pelvinex.cbp.sdk.storage;

import com.pelvinex.cbp.sdk.token.model.TokenRecord3;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import java.util.ArrayList;

/**
 * Database access for records stored per token.
 */
public interface SettingsDao {

    long insert(TokenRecord3 tokenRecord3);

    TokenRecord3 findSetting(TokenKey tokenKey, String setting);

    ArrayList<TokenRecord3> findAllSettings(TokenKey tokenKey);
}
