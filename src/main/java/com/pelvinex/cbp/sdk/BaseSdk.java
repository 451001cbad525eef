package com.pelvinex.cbp.sdk;

import android.content.Context;

import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.external.common.TokenInfo;
import com.pelvinex.cbp.keystore.SecureKeyManager;
import com.pelvinex.cbp.sdk.codec.CvmProcessor;
import com.pelvinex.cbp.sdk.crypto.CryptoOperations;
import com.pelvinex.cbp.sdk.facade.PaymentSdk;
import com.pelvinex.cbp.sdk.facade.TokenFacade;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;
import com.pelvinex.cbp.sdk.facade.exception.SdkTypeException;
import com.pelvinex.cbp.sdk.facade.util.ContextHelper;
import com.pelvinex.cbp.sdk.storage.PreferenceStore;
import com.pelvinex.cbp.sdk.storage.SettingsTokenStore;
import com.pelvinex.cbp.sdk.storage.TokenDataStore;
import com.pelvinex.cbp.sdk.storage.TokenRepository;
import com.pelvinex.cbp.sdk.storage.TvlEntryStore;
import com.pelvinex.cbp.sdk.storage.TvlRepository;
import com.pelvinex.cbp.sdk.token.model.TokenPolicy;

/**
 * What every payment SDK shares: the application context it was set up with, its stores, the
 * crypto provider and the contactless processor of the selected card.
 */
public abstract class BaseSdk implements PaymentSdk {

    /** The context of setUp; null until the SDK is set up and again after a reset. */
    protected static Context context;

    protected Context appContext;
    protected boolean initialized;
    protected TokenRepository tokenDao;
    protected TvlRepository tvlDao;
    protected PreferenceStore settingsDao;
    protected CryptoOperations cryptoServiceProvider;
    protected CvmProcessor vcpcsProcessor;

    /** Keeps the application context for getInstance and for the SDK's helpers. */
    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        ContextHelper.getInstance(context);
    }

    /** Opens the stores and the crypto provider; initialized tells whether it worked. */
    public void init(Context ctx) {
        appContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        cryptoServiceProvider = SecureKeyManager.getInstance();
        cryptoServiceProvider.initialize(appContext);
        tokenDao = new TokenDataStore(appContext);
        tvlDao = new TvlEntryStore(appContext);
        settingsDao = new PreferenceStore(appContext);
        vcpcsProcessor = CvmProcessor.getInstance(TokenFacade.getInstance());
        vcpcsProcessor.setCvmPriority(new SettingsTokenStore(appContext).getPriority());
        initialized = true;
    }

    /** Throws unless the SDK is set up and initialised. */
    protected void verifyAndCheckSDK() {
        if (context == null || !initialized) {
            throw new SdkTypeException(SDKErrorType.SDK_NOT_INITIALIZED);
        }
    }

    /** The card that pays on the next tap; its id is -1 when none is selected. */
    protected TokenKey getSelectedCard() {
        return new SettingsTokenStore(appContext).getTokenKey();
    }

    /** Hands the selected card's current data to the contactless processor. */
    protected void preProcessSelectedCardTokenInfo(TokenKey tokenKey) {
        vcpcsProcessor.setTokenKey(tokenKey);
        vcpcsProcessor.initialize(tokenKey, tokenDao.getTokenType(tokenKey).name(), false);
    }

    /** Stores the token info of a replenishment: the new key parameters and the policy made from them. */
    protected boolean processReplenishmentResponseData(TokenKey tokenKey, TokenInfo tokenInfo) {
        if (tokenInfo == null || !tokenDao.exists(tokenKey)) {
            return false;
        }
        if (tokenInfo.getHceData() == null || tokenInfo.getHceData().getDynParams() == null) {
            return false;
        }
        DynParams dynParams = tokenInfo.getHceData().getDynParams();
        return tokenDao.updateMetadataWithDyn(tokenKey, new TokenPolicy(dynParams), dynParams);
    }

    /** Forgets the stores and the provider; init has to run again. */
    protected void resetCommons() {
        if (tokenDao != null) {
            tokenDao.close();
        }
        initialized = false;
        tokenDao = null;
        tvlDao = null;
        settingsDao = null;
        cryptoServiceProvider = null;
        vcpcsProcessor = null;
        appContext = null;
    }
}
