package com.pelvinex.cbp.sdk.facade;

import android.content.Context;

import com.google.gson.Gson;
import com.pelvinex.cbp.external.aam.ReplenishAckRequest;
import com.pelvinex.cbp.external.aam.ReplenishRequest;
import com.pelvinex.cbp.external.common.Base64;
import com.pelvinex.cbp.external.common.CardMetadataUpdateResponse;
import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.external.common.EnrollDeviceCerts;
import com.pelvinex.cbp.external.common.Hex;
import com.pelvinex.cbp.external.common.NullAndEmptyValueValidator;
import com.pelvinex.cbp.external.common.ReplenishODAResponse;
import com.pelvinex.cbp.external.common.UpdateReason;
import com.pelvinex.cbp.external.enp.ProvisionAckRequest;
import com.pelvinex.cbp.external.enp.ProvisionResponse;
import com.pelvinex.cbp.external.enp.RepersoTokenResponse;
import com.pelvinex.cbp.external.lcm.LcmTokenRequest;
import com.pelvinex.cbp.keystore.api.KeyManagerApi;
import com.pelvinex.cbp.sdk.SdkLogger;
import com.pelvinex.cbp.sdk.crypto.CryptoOperations;
import com.pelvinex.cbp.sdk.crypto.KeyType;
import com.pelvinex.cbp.sdk.emv.EmvTransactionEntry;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.LcmParams;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TokenStatus;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;
import com.pelvinex.cbp.sdk.facade.exception.ReasonedException;
import com.pelvinex.cbp.sdk.facade.exception.SecondaryTypeException;
import com.pelvinex.cbp.sdk.facade.util.StoreAndRetrieveKeys;
import com.pelvinex.cbp.sdk.storage.PreferenceStore;
import com.pelvinex.cbp.sdk.storage.SettingsTokenStore;
import com.pelvinex.cbp.sdk.storage.TokenRepository;
import com.pelvinex.cbp.sdk.storage.TvlRepository;
import com.pelvinex.cbp.sdk.token.model.TokenPolicy;
import com.pelvinex.cbp.sdk.token.model.TokenRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The one TokenFacade: works on the stores and the crypto provider that the SDK hands it in init.
 */
final class TokenFacadeImpl implements TokenFacade {

    private static final String TAG = TokenFacadeImpl.class.getSimpleName();
    private static final String PROVISIONING_SUCCESS = "SUCCESS";
    private static final String PROVISIONING_FAILURE = "FAILURE";

    private static TokenFacadeImpl instance;

    private Context context;
    private TokenRepository tokenDao;
    private TvlRepository tvlDao;
    private PreferenceStore settingsDao;
    private CryptoOperations cryptoServiceProvider;

    private TokenFacadeImpl() {
    }

    static synchronized TokenFacadeImpl getInstance() {
        if (instance == null) {
            instance = new TokenFacadeImpl();
        }
        return instance;
    }

    @Override
    public void init(Context context, TokenRepository tokenDao, TvlRepository tvlDao, PreferenceStore settingsDao,
                     CryptoOperations cryptoServiceProvider) {
        this.context = context;
        this.tokenDao = tokenDao;
        this.tvlDao = tvlDao;
        this.settingsDao = settingsDao;
        this.cryptoServiceProvider = cryptoServiceProvider;
    }

    @Override
    public TokenData getTokenData(TokenKey tokenKey) {
        return tokenDao.getTokenData(tokenKey);
    }

    @Override
    public List<TokenData> getAllTokenData() {
        return tokenDao.listAllTokens();
    }

    /** The signing certificate from the key store, the encryption one from the file named settingKey. */
    @Override
    public EnrollDeviceCerts getDeviceCerts(String settingKey) {
        EnrollDeviceCerts certs = new EnrollDeviceCerts();
        if (cryptoServiceProvider instanceof KeyManagerApi) {
            byte[] signCert = ((KeyManagerApi) cryptoServiceProvider).loadDeviceKey(context);
            if (signCert != null) {
                certs.setDeviceSignCert(Base64.encode(signCert));
            }
        }
        StoreAndRetrieveKeys encCertFile = new StoreAndRetrieveKeys(context, settingKey);
        if (encCertFile.fileExists()) {
            certs.setDeviceEncCert(Base64.encode(encCertFile.readFileToBytes()));
        }
        return certs;
    }

    @Override
    public String getKeyName() {
        return cryptoServiceProvider.getDeviceId(context);
    }

    @Override
    public ProvisionAckRequest buildProvisionAckRequest(TokenKey tokenKey, boolean isSuccess) {
        assertTokenKeyUsable(tokenKey);
        ProvisionAckRequest request = new ProvisionAckRequest();
        request.setVProvisionedTokenID(tokenDao.loadRecord(tokenKey).getTokenRef());
        request.setProvisioningStatus(isSuccess ? PROVISIONING_SUCCESS : PROVISIONING_FAILURE);
        DynParams keys = tokenDao.getDynParams(tokenKey);
        if (keys != null) {
            request.setApi(keys.getApi());
            request.setSc(Integer.toString(keys.getSc()));
        }
        return request;
    }

    @Override
    public TokenKey provisionToken(ProvisionResponse response, String customLocalTokenKeyId) {
        if (response == null || response.getVProvisionedTokenID() == null) {
            throw new ReasonedException(SDKErrorType.INVALID_INPUT_FIELDS);
        }
        NullAndEmptyValueValidator.processAnnotations(response);
        TokenKey existing = tokenDao.getTokenKeyById(response.getVProvisionedTokenID());
        if (existing != null) {
            return existing;
        }
        String tokenName = customLocalTokenKeyId != null ? customLocalTokenKeyId : response.getVProvisionedTokenID();
        return tokenDao.insertProvisioned(response, null, null, tokenName);
    }

    /** The token's log, newest first, signed with the device's MAC key over the token id and the log. */
    @Override
    public ReplenishRequest buildReplenishRequest(TokenKey tokenKey) {
        assertTokenKeyUsable(tokenKey);
        String tokenId = tokenDao.loadRecord(tokenKey).getTokenRef();
        List<TvlEntry> tvl = new ArrayList<>(tvlDao.getTvlEntries(tokenKey));
        Collections.sort(tvl, new TvlEntryComparator(this));

        ReplenishRequest request = new ReplenishRequest();
        request.setVProvisionedTokenID(tokenId);
        request.setTvl(tvl);
        int atc = tokenDao.getAtc(tokenKey);
        byte[] signed = (tokenId + new Gson().toJson(tvl)).getBytes(StandardCharsets.UTF_8);
        byte[] mac = cryptoServiceProvider.processData(context, new byte[]{(byte) (atc >> 8), (byte) atc}, signed);
        if (mac != null) {
            request.setMac(new String(Hex.encode(mac), StandardCharsets.US_ASCII));
        }
        return request;
    }

    @Override
    public ReplenishAckRequest buildReplenishAckRequest(TokenKey tokenKey) {
        assertTokenKeyUsable(tokenKey);
        ReplenishAckRequest request = new ReplenishAckRequest();
        request.setTokenInfo(tokenDao.getTokenData(tokenKey).getTokenInfo());
        return request;
    }

    @Override
    public LcmTokenRequest buildLcmRequest(LcmParams lcmParams) {
        if (lcmParams == null || lcmParams.getOperation() == null) {
            throw new ReasonedException(SDKErrorType.INVALID_INPUT_FIELDS);
        }
        assertTokenKeyUsable(lcmParams.getTokenKey());
        LcmTokenRequest request = new LcmTokenRequest();
        request.setVProvisionedTokenID(tokenDao.loadRecord(lcmParams.getTokenKey()).getTokenRef());
        request.setOperation(lcmParams.getOperation());
        request.setUpdateReason(lcmParams.getReason());
        return request;
    }

    @Override
    public void suspendToken(TokenKey tokenKey, UpdateReason reason) {
        assertTokenKeyUsable(tokenKey);
        tokenDao.updateStatus(tokenKey, TokenStatus.SUSPENDED.ordinal());
        if (reason != null) {
            SdkLogger.logVerbose(TAG, reason.getReasonCode() + " " + reason.getReasonDesc());
        }
    }

    @Override
    public void assertTokenKeyUsable(TokenKey tokenKey) {
        if (!tokenDao.exists(tokenKey)) {
            throw new SecondaryTypeException(SDKErrorType.TOKEN_KEY_INVALID_EXCEPTION);
        }
    }

    @Override
    public void activateToken(TokenKey tokenKey) {
        assertTokenKeyUsable(tokenKey);
        tokenDao.updateStatus(tokenKey, TokenStatus.ACTIVE.ordinal());
    }

    @Override
    public boolean updateCardMetadata(CardMetadataUpdateResponse message) {
        if (message == null) {
            throw new ReasonedException(SDKErrorType.INVALID_INPUT_FIELDS);
        }
        return tokenDao.updateCardMetadata(message);
    }

    @Override
    public TokenKey findTokenKey(String customLocalTokenKeyId) {
        return tokenDao.getTokenKeyById(customLocalTokenKeyId);
    }

    @Override
    public byte[] encryptString(String plain) {
        return cryptoServiceProvider.transformBytes(context, plain.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void applyReplenishOda(TokenKey tokenKey, ReplenishODAResponse response) {
        tokenDao.updateOdaData(tokenKey, response.getODAData());
    }

    @Override
    public void applyReperso(TokenKey tokenKey, RepersoTokenResponse response) {
        tokenDao.applyReperso(tokenKey, response, null);
    }

    @Override
    public boolean saveCvmPriority(CVMPriority priority) {
        return new SettingsTokenStore(context).hasPriority(priority);
    }

    @Override
    public CVMPriority getCvmPriority() {
        return new SettingsTokenStore(context).getPriority();
    }

    @Override
    public TokenRecord loadTokenRecord(TokenKey tokenKey) {
        return tokenDao.findRecord(tokenKey);
    }

    @Override
    public DynParams getDynParams(TokenKey tokenKey) {
        return tokenDao.getDynParams(tokenKey);
    }

    @Override
    public boolean isTokenUsable(TokenKey tokenKey) {
        return tokenDao.exists(tokenKey) && TokenStatus.ACTIVE.getValue().equals(tokenDao.getTokenName(tokenKey));
    }

    @Override
    public boolean isLocked(TokenKey tokenKey) {
        return tokenDao.isLocked(tokenKey);
    }

    @Override
    public int getAtc(TokenKey tokenKey) {
        return tokenDao.getAtc(tokenKey);
    }

    @Override
    public void updateAtc(TokenKey tokenKey, int atc) {
        tokenDao.updateAtc(tokenKey, atc);
    }

    @Override
    public void resetUsage(TokenKey tokenKey) {
        TokenPolicy policy = tokenDao.findMetadata(tokenKey);
        if (policy != null) {
            policy.setOfflineCount(0);
            tokenDao.updateMetadata(tokenKey, policy);
        }
    }

    /** The cryptogram from the crypto provider, with the token's encrypted limited-use key. */
    @Override
    public byte[] generateCryptogram(TokenKey tokenKey, byte[] data, byte[] atc) {
        DynParams keys = tokenDao.getDynParams(tokenKey);
        if (keys == null || keys.getEncKeyInfo() == null) {
            return null;
        }
        return cryptoServiceProvider.generateCryptogram(context, atc, KeyType.DAR, data,
                keys.getEncKeyInfo().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void saveTransaction(EmvTransactionEntry entry) {
        tvlDao.saveTvl(entry.getTokenKey(), entry);
    }
}
