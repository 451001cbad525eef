package com.pelvinex.cbp.sdk.facade;

import android.content.Context;

import com.pelvinex.cbp.external.aam.ReplenishAckRequest;
import com.pelvinex.cbp.external.aam.ReplenishRequest;
import com.pelvinex.cbp.external.common.CardMetadataUpdateResponse;
import com.pelvinex.cbp.external.common.EnrollDeviceCerts;
import com.pelvinex.cbp.external.common.ReplenishODAResponse;
import com.pelvinex.cbp.external.common.UpdateReason;
import com.pelvinex.cbp.external.enp.ProvisionAckRequest;
import com.pelvinex.cbp.external.enp.ProvisionResponse;
import com.pelvinex.cbp.external.enp.RepersoTokenResponse;
import com.pelvinex.cbp.external.lcm.LcmTokenRequest;
import com.pelvinex.cbp.sdk.codec.TokenOperations;
import com.pelvinex.cbp.sdk.crypto.CryptoOperations;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.LcmParams;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.storage.PreferenceStore;
import com.pelvinex.cbp.sdk.storage.TokenRepository;
import com.pelvinex.cbp.sdk.storage.TvlRepository;

import java.util.List;

/**
 * The token work behind the SDK's facade: provisioning, replenishment, life cycle and the
 * requests sent to the server about them.
 */
public interface TokenFacade extends TokenOperations {

    static TokenFacade getInstance() {
        return TokenFacadeImpl.getInstance();
    }

    void init(Context context, TokenRepository tokenDao, TvlRepository tvlDao, PreferenceStore settingsDao,
              CryptoOperations cryptoServiceProvider);

    TokenData getTokenData(TokenKey tokenKey);

    List<TokenData> getAllTokenData();

    EnrollDeviceCerts getDeviceCerts(String settingKey);

    /** The device's id, as the key store names it. */
    String getKeyName();

    ProvisionAckRequest buildProvisionAckRequest(TokenKey tokenKey, boolean isSuccess);

    TokenKey provisionToken(ProvisionResponse response, String customLocalTokenKeyId);

    ReplenishRequest buildReplenishRequest(TokenKey tokenKey);

    ReplenishAckRequest buildReplenishAckRequest(TokenKey tokenKey);

    LcmTokenRequest buildLcmRequest(LcmParams lcmParams);

    void suspendToken(TokenKey tokenKey, UpdateReason reason);

    /** Throws when the key names no stored token. */
    void assertTokenKeyUsable(TokenKey tokenKey);

    void activateToken(TokenKey tokenKey);

    boolean updateCardMetadata(CardMetadataUpdateResponse message);

    TokenKey findTokenKey(String customLocalTokenKeyId);

    byte[] encryptString(String plain);

    void applyReplenishOda(TokenKey tokenKey, ReplenishODAResponse response);

    void applyReperso(TokenKey tokenKey, RepersoTokenResponse response);

    boolean saveCvmPriority(CVMPriority priority);

    CVMPriority getCvmPriority();
}
