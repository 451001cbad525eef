package com.pelvinex.cbp.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.pelvinex.cbp.external.common.CardMetadataUpdateResponse;
import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.external.common.ODAData;
import com.pelvinex.cbp.external.common.ReplenishODAData;
import com.pelvinex.cbp.external.common.TokenInfo;
import com.pelvinex.cbp.external.enp.ProvisionResponse;
import com.pelvinex.cbp.external.enp.RepersoTokenResponse;
import com.pelvinex.cbp.sdk.data.storage.util.CursorUtils;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TokenStatus;
import com.pelvinex.cbp.sdk.facade.data.TokenType;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;
import com.pelvinex.cbp.sdk.keys.MutableKeyTriple;
import com.pelvinex.cbp.sdk.storage.DatabaseNames.EnhancedTokenInfoTable;
import com.pelvinex.cbp.sdk.storage.DatabaseNames.EnhancedTokenInfoTable.TokenInfoColumns;
import com.pelvinex.cbp.sdk.token.model.TokenPolicy;
import com.pelvinex.cbp.sdk.token.model.TokenRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The provisioned tokens, one row each in the enhanced token info table, keyed by the token's id.
 * The server's token info, static and dynamic parameters, ODA data and the token's policy are
 * kept as JSON; the three token keys as bytes.
 */
public class TokenDataStore implements TokenRepository {

    private static final String TABLE = EnhancedTokenInfoTable.tableName;
    private static final String WHERE_ID = TokenInfoColumns.idColumn + " = ?";

    private final Context context;
    private final DatabaseHelper database;
    private final Gson gson = new Gson();

    public TokenDataStore(Context context) {
        this.context = context;
        this.database = DatabaseHelper.getInstance(context);
    }

    private static String[] idArgs(TokenKey key) {
        return new String[]{Long.toString(key.getTokenId())};
    }

    private String readString(TokenKey key, String column) {
        Cursor cursor = null;
        try {
            cursor = database.query(TABLE, new String[]{column}, WHERE_ID, idArgs(key), null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    private byte[] readBlob(TokenKey key, String column) {
        Cursor cursor = null;
        try {
            cursor = database.query(TABLE, new String[]{column}, WHERE_ID, idArgs(key), null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getBlob(0);
            }
            return null;
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    private <T> T readJson(TokenKey key, String column, Class<T> type) {
        String json = readString(key, column);
        return json == null ? null : gson.fromJson(json, type);
    }

    private boolean update(TokenKey key, ContentValues values) {
        return database.update(TABLE, values, WHERE_ID, idArgs(key)) > 0;
    }

    private List<TokenKey> allKeys() {
        List<TokenKey> keys = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(TABLE, new String[]{TokenInfoColumns.idColumn}, null, null,
                    TokenInfoColumns.idColumn);
            while (cursor != null && cursor.moveToNext()) {
                keys.add(new TokenKey(cursor.getLong(0)));
            }
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return keys;
    }

    /** The server's token info, with the status and last digits that the token's columns add. */
    private void putTokenInfo(ContentValues values, TokenInfo info) {
        values.put(TokenInfoColumns.encTokenInfo, gson.toJson(info));
        if (info.getTokenStatus() != null) {
            values.put(TokenInfoColumns.tokenStatus, info.getTokenStatus());
        }
        if (info.getLast4() != null) {
            values.put(TokenInfoColumns.tokenLast4, info.getLast4());
        }
        if (info.getExpirationDate() != null) {
            values.put(TokenInfoColumns.tokenExpirationMonth, info.getExpirationDate().getMonth());
            values.put(TokenInfoColumns.tokenExpirationYear, info.getExpirationDate().getYear());
        }
        if (info.getHceData() != null) {
            values.put(TokenInfoColumns.staticParams, gson.toJson(info.getHceData().getStaticParams()));
            values.put(TokenInfoColumns.dynamicDki, gson.toJson(info.getHceData().getDynParams()));
        }
    }

    private static void putKeys(ContentValues values, MutableKeyTriple keys) {
        if (keys != null) {
            values.put(TokenInfoColumns.dynamicKey, keys.getKeyOne());
            values.put(TokenInfoColumns.macLeftKey, keys.getKeyTwo());
            values.put(TokenInfoColumns.macRightKey, keys.getKeyThree());
        }
    }

    @Override
    public TokenRecord loadRecord(TokenKey key) {
        TokenRecord record = new TokenRecord();
        record.setTokenKey(key);
        record.setTokenRef(readString(key, TokenInfoColumns.vProvisionedTokenId));
        record.setTokenStatus(readString(key, TokenInfoColumns.tokenStatus));
        record.setMaskedPan(readString(key, TokenInfoColumns.paymentInstrumentLast4));
        record.setDisplayName(readString(key, TokenInfoColumns.tokenPar));
        record.setTokenRequestorId(readString(key, TokenInfoColumns.tokenRequesterId));
        TokenInfo info = readJson(key, TokenInfoColumns.encTokenInfo, TokenInfo.class);
        if (info != null) {
            record.setExpiryDate(info.getExpirationDate());
            if (info.getHceData() != null) {
                record.setStaticParams(info.getHceData().getStaticParams());
            }
        }
        return record;
    }

    /** The token's record, or null when no such token is stored. */
    @Override
    public TokenRecord findRecord(TokenKey key) {
        return exists(key) ? loadRecord(key) : null;
    }

    @Override
    public boolean exists(TokenKey key) {
        return key != null && readString(key, TokenInfoColumns.idColumn) != null;
    }

    @Override
    public TokenType getTokenType(TokenKey key) {
        String type = readString(key, TokenInfoColumns.tokenType);
        return type == null ? TokenType.STANDARD : TokenType.valueOf(type);
    }

    /** The token's status value, as the server names it (TokenPolicy compares it with ACTIVE). */
    @Override
    public String getTokenName(TokenKey key) {
        return readString(key, TokenInfoColumns.tokenStatus);
    }

    @Override
    public byte[] getKeyBytes(TokenKey key) {
        return readBlob(key, TokenInfoColumns.dynamicKey);
    }

    @Override
    public byte[] getTokenBlob(TokenKey key) {
        String json = readString(key, TokenInfoColumns.encTokenInfo);
        return json == null ? null : json.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public MutableKeyTriple getEncryptionKey(TokenKey key) {
        if (!exists(key)) {
            return null;
        }
        MutableKeyTriple keys = new MutableKeyTriple();
        keys.setKeyOne(readBlob(key, TokenInfoColumns.dynamicKey));
        keys.setKeyTwo(readBlob(key, TokenInfoColumns.macLeftKey));
        keys.setKeyThree(readBlob(key, TokenInfoColumns.macRightKey));
        return keys;
    }

    @Override
    public boolean isTokenSuspended(TokenKey key) {
        return TokenStatus.SUSPENDED.getValue().equals(getTokenName(key));
    }

    /** An ODA token waits for its offline authentication data to be replenished. */
    @Override
    public boolean isLocked(TokenKey key) {
        return getTokenType(key) == TokenType.ODA;
    }

    /** Sets the status (a TokenStatus ordinal); answers the number of rows changed. */
    @Override
    public int updateStatus(TokenKey key, int newStatus) {
        ContentValues values = new ContentValues();
        values.put(TokenInfoColumns.tokenStatus, TokenStatus.values()[newStatus].getValue());
        return database.update(TABLE, values, WHERE_ID, idArgs(key));
    }

    @Override
    public boolean updateLabel(TokenKey key, String label) {
        ContentValues values = new ContentValues();
        values.put(TokenInfoColumns.tokenPar, label);
        return update(key, values);
    }

    @Override
    public boolean updateMetadata(TokenKey key, TokenPolicy metadata) {
        ContentValues values = new ContentValues();
        values.put(TokenInfoColumns.encryptionMetadata, new String(metadata.toJson()));
        return update(key, values);
    }

    @Override
    public List<TokenData> listTokens() {
        List<TokenData> tokens = new ArrayList<>();
        for (TokenKey key : allKeys()) {
            tokens.add(getTokenData(key));
        }
        return tokens;
    }

    /** Stores a newly provisioned token; tokenName is the caller's own id for it. */
    @Override
    public TokenKey insertProvisioned(ProvisionResponse response, byte[] deviceInfo, MutableKeyTriple keyTriple,
                                      String tokenName) {
        ContentValues values = new ContentValues();
        values.put(TokenInfoColumns.vProvisionedTokenId, response.getVProvisionedTokenID());
        values.put(TokenInfoColumns.tokenRequesterId, tokenName);
        values.put(TokenInfoColumns.tokenType,
                (response.getOdaData() != null ? TokenType.ODA : TokenType.STANDARD).name());
        values.put(TokenInfoColumns.tokenStatus, TokenStatus.ACTIVE.getValue());
        if (response.getTokenInfo() != null) {
            putTokenInfo(values, response.getTokenInfo());
            if (response.getTokenInfo().getHceData() != null
                    && response.getTokenInfo().getHceData().getDynParams() != null) {
                TokenPolicy policy = new TokenPolicy(response.getTokenInfo().getHceData().getDynParams());
                values.put(TokenInfoColumns.encryptionMetadata, new String(policy.toJson()));
            }
        }
        if (response.getPaymentInstrument() != null) {
            values.put(TokenInfoColumns.paymentInstrumentLast4, response.getPaymentInstrument().getLast4());
            if (response.getPaymentInstrument().getExpirationDate() != null) {
                values.put(TokenInfoColumns.paymentInstrumentExpirationMonth,
                        response.getPaymentInstrument().getExpirationDate().getMonth());
                values.put(TokenInfoColumns.paymentInstrumentExpirationYear,
                        response.getPaymentInstrument().getExpirationDate().getYear());
            }
        }
        if (response.getOdaData() != null) {
            values.put(TokenInfoColumns.oda_data, gson.toJson(response.getOdaData()));
        }
        values.put(TokenInfoColumns.bouncySubmarine, deviceInfo);
        putKeys(values, keyTriple);
        long id = database.insert(TABLE, values);
        return id < 0 ? null : new TokenKey(id);
    }

    @Override
    public boolean applyReperso(TokenKey key, RepersoTokenResponse response, MutableKeyTriple newKeyTriple) {
        ContentValues values = new ContentValues();
        if (response.getTokenInfo() != null) {
            putTokenInfo(values, response.getTokenInfo());
        }
        putKeys(values, newKeyTriple);
        return update(key, values);
    }

    @Override
    public boolean updateCardMetadata(CardMetadataUpdateResponse response) {
        TokenKey key = getTokenKeyById(response.getVProvisionedTokenID());
        if (key == null || response.getTokenInfo() == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        putTokenInfo(values, response.getTokenInfo());
        return update(key, values);
    }

    @Override
    public boolean storeKeyMaterial(TokenKey key, MutableKeyTriple keyTriple, byte[] extra) {
        ContentValues values = new ContentValues();
        putKeys(values, keyTriple);
        values.put(TokenInfoColumns.bouncySubmarine, extra);
        return update(key, values);
    }

    @Override
    public boolean updateLabelWithKey(TokenKey key, String label, MutableKeyTriple keyTriple) {
        ContentValues values = new ContentValues();
        values.put(TokenInfoColumns.tokenPar, label);
        putKeys(values, keyTriple);
        return update(key, values);
    }

    @Override
    public TokenData getTokenData(TokenKey key) {
        if (!exists(key)) {
            return null;
        }
        TokenData data = new TokenData();
        data.setTokenKey(key);
        String status = getTokenName(key);
        data.setTokenStatus(status == null ? null : TokenStatus.valueOf(status));
        data.setTokenLast4(readString(key, TokenInfoColumns.tokenLast4));
        data.setPaymentInstrumentLast4(readString(key, TokenInfoColumns.paymentInstrumentLast4));
        data.setTokenInfo(readJson(key, TokenInfoColumns.encTokenInfo, TokenInfo.class));
        return data;
    }

    @Override
    public boolean updateMetadataWithDyn(TokenKey key, TokenPolicy metadata, DynParams dyn) {
        ContentValues values = new ContentValues();
        values.put(TokenInfoColumns.encryptionMetadata, new String(metadata.toJson()));
        values.put(TokenInfoColumns.dynamicDki, gson.toJson(dyn));
        return update(key, values);
    }

    /** The sequence counter of the token's current limited-use keys. */
    @Override
    public int getCounter(TokenKey key) {
        DynParams dyn = getDynParams(key);
        return dyn == null ? 0 : dyn.getSc();
    }

    /** When the token last paid: the newest entry of its transaction log, 0 when it never did. */
    @Override
    public long getLastUsedTime(TokenKey key) {
        long last = 0L;
        for (TvlEntry entry : new TvlEntryStore(context).getTvlEntries(key)) {
            last = Math.max(last, entry.getTimeStamp());
        }
        return last;
    }

    /** The payments made with the current limited-use keys. */
    @Override
    public int getUsageCount(TokenKey key) {
        TokenPolicy policy = findMetadata(key);
        return policy == null || policy.getOfflineCount() == null ? 0 : policy.getOfflineCount();
    }

    @Override
    public boolean isExpired(TokenKey key) {
        TokenPolicy policy = findMetadata(key);
        return policy != null && policy.isKeyExpired();
    }

    @Override
    public ODAData getOdaData(TokenKey key) {
        return readJson(key, TokenInfoColumns.oda_data, ODAData.class);
    }

    @Override
    public DynParams getDynParams(TokenKey key) {
        return readJson(key, TokenInfoColumns.dynamicDki, DynParams.class);
    }

    @Override
    public boolean updateOdaData(TokenKey key, ReplenishODAData data) {
        ContentValues values = new ContentValues();
        values.put(TokenInfoColumns.oda_data, gson.toJson(data, ODAData.class));
        return update(key, values);
    }

    /** The database stays open for the other stores that share it. */
    @Override
    public void close() {
    }

    @Override
    public boolean hasTokens() {
        return count() > 0;
    }

    @Override
    public List<TokenData> listAllTokens() {
        return listTokens();
    }

    public List<TokenData> loadAll() {
        return listTokens();
    }

    @Override
    public TokenPolicy findMetadata(TokenKey key) {
        String json = readString(key, TokenInfoColumns.encryptionMetadata);
        return json == null ? null : TokenPolicy.fromJson(json.getBytes(), key);
    }

    /** The token with this id: the server's token id or the caller's own. */
    @Override
    public TokenKey getTokenKeyById(String id) {
        Cursor cursor = null;
        try {
            cursor = database.query(TABLE, new String[]{TokenInfoColumns.idColumn},
                    TokenInfoColumns.vProvisionedTokenId + " = ? OR " + TokenInfoColumns.tokenRequesterId + " = ?",
                    new String[]{id, id}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return new TokenKey(cursor.getLong(0));
            }
            return null;
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    @Override
    public void clearAll() {
        database.delete(TABLE, null, null);
    }

    /** Every read goes to the database, so there is nothing to reload. */
    @Override
    public void refresh() {
    }

    @Override
    public List<TokenRecord> listRecords() {
        List<TokenRecord> records = new ArrayList<>();
        for (TokenKey key : allKeys()) {
            records.add(loadRecord(key));
        }
        return records;
    }

    @Override
    public int count() {
        return allKeys().size();
    }

    @Override
    public int getAtc(TokenKey key) {
        String atc = readString(key, TokenInfoColumns.atc);
        return atc == null ? 0 : Integer.parseInt(atc);
    }

    @Override
    public void updateAtc(TokenKey key, int atc) {
        ContentValues values = new ContentValues();
        values.put(TokenInfoColumns.atc, atc);
        TokenPolicy policy = findMetadata(key);
        if (policy != null) {
            policy.incrementOfflineCount();
            values.put(TokenInfoColumns.encryptionMetadata, new String(policy.toJson()));
        }
        update(key, values);
    }

    @Override
    public byte[] getTrackingId(TokenKey key) {
        String id = readString(key, TokenInfoColumns.vProvisionedTokenId);
        return id == null ? null : id.getBytes(StandardCharsets.UTF_8);
    }
}
