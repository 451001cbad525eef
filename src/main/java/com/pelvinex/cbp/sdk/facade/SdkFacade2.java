/*
 * Declares a facade over stored payment tokens and the device. Most calls take a TokenKey, and the
 * only methods that return one are findTokenKey from a string, toTokenKey or the deprecated
 * parseTokenKey from a ProvisionResponse, and getSelectedCard. Those keys then feed the status,
 * selection, TVL, replenishment, provisioning-acknowledgement and reperso methods. Device-level
 * calls cover certificates, identity, CVM settings and APDU processing. Nothing here fixes an
 * order of calls or how state is kept; that is up to each implementation.
 */
package com.pelvinex.cbp.sdk.facade;

import android.content.Context;
import android.os.Bundle;

import com.pelvinex.cbp.external.aam.ReplenishAckRequest;
import com.pelvinex.cbp.external.aam.ReplenishRequest;
import com.pelvinex.cbp.external.common.CardMetadataUpdateResponse;
import com.pelvinex.cbp.external.common.DeviceInfo;
import com.pelvinex.cbp.external.common.EncDevicePersoData;
import com.pelvinex.cbp.external.common.EnrollDeviceCerts;
import com.pelvinex.cbp.external.common.PaymentDataRequest;
import com.pelvinex.cbp.external.common.ReplenishODAResponse;
import com.pelvinex.cbp.external.common.TokenInfo;
import com.pelvinex.cbp.external.common.UpdateReason;
import com.pelvinex.cbp.external.enp.ProvisionAckRequest;
import com.pelvinex.cbp.external.enp.ProvisionResponse;
import com.pelvinex.cbp.external.enp.RepersoTokenResponse;
import com.pelvinex.cbp.external.lcm.LcmTokenRequest;
import com.pelvinex.cbp.external.version.VisaSDKVersion;
import com.pelvinex.cbp.sdk.facade.data.ApduResponse;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.data.LcmParams;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TokenStatus;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;

import java.util.List;

public interface SdkFacade2 {

	EnrollDeviceCerts getDeviceCerts();

	String getDeviceId();

	CvmMode getCvmVerificationMode();

	void deleteTokenById(String paramString);

	boolean hasToken(String paramString);

	/**
	 * Deprecated; toTokenKey accepts the same ProvisionResponse plus an extra string.
	 */
	@Deprecated
	TokenKey parseTokenKey(ProvisionResponse paramProvisionResponse);

	TokenKey findTokenKey(String paramString);

	String getTokenStatus(TokenKey paramTokenKey);

	/**
	 * Unlike selectCard, deselectCard takes no key and reports its outcome as a boolean.
	 */
	void selectCard(TokenKey paramTokenKey);

	List<TvlEntry> getTvlEntries(TokenKey paramTokenKey);

	@Deprecated
	void notifyTokenUpdate(TokenKey tokenKey, UpdateReason reason);

    boolean processTransactionComplete(TokenKey tokenKey);

    /**
     * Deprecated like resumeToken; updateTokenStatus takes an explicit TokenStatus and returns a
     * boolean instead of void.
     */
    @Deprecated
    void suspendToken(TokenKey paramTokenKey);

    @Deprecated
    void resumeToken(TokenKey paramTokenKey);

    long getTokenLastUsed(TokenKey paramTokenKey);

    PaymentDataRequest createPaymentDataRequest(TokenKey paramTokenKey, String paramString1, String paramString2, String paramString3);

    List<TokenData> getAllTokens();

    TokenData getTokenData(TokenKey paramTokenKey);

    CVMPriority getCvmPriority();

    void applyReplenishOda(TokenKey paramTokenKey, ReplenishODAResponse paramReplenishODAResponse);


	boolean applyCardMetadataUpdate(CardMetadataUpdateResponse paramCardMetadataUpdateResponse);


	boolean tokensExist();


	TokenKey toTokenKey(ProvisionResponse paramProvisionResponse, String paramString);


    void reset();


	boolean deselectCard();


	boolean updateCvmPriority(CVMPriority paramCVMPriority);


	/**
	 * Paired with setMaxTvlRecords; the interface puts no range on the int, so any bounds check
	 * belongs to the implementation.
	 */
	int getMaxTvlRecords();


	/**
	 * Read side of setCvmVerified; this boolean is separate from the CvmMode set through
	 * setCvmVerificationMode.
	 */
	boolean isCvmVerified();


	TokenKey getSelectedCard();


    String getAllTokenStatus();


    /**
     * Stores a boolean under a string key for one token; no matching getter is declared here.
     */
    void storeTokenValue(TokenKey tokenKey, String key, boolean value);


	void setCvmVerified(boolean paramBoolean);


    ReplenishRequest createReplenishRequest(TokenKey paramTokenKey);

    ProvisionAckRequest createProvisionAckResult(TokenKey paramTokenKey, boolean paramBoolean);

    ReplenishAckRequest createReplenishAck(TokenKey paramTokenKey);

    ProvisionAckRequest createProvisionAck(TokenKey paramTokenKey);


    void setMaxTvlRecords(int paramInt);

    void onBoardDevicePerso(EncDevicePersoData paramEncDevicePersoData);

    void applyReperso(TokenKey paramTokenKey, RepersoTokenResponse paramRepersoTokenResponse);

	boolean updateTokenStatus(TokenKey paramTokenKey, TokenStatus paramTokenStatus);

	LcmTokenRequest createLcmTokenRequest(LcmParams paramLcmParams);

    byte[] loadCertificate(String paramString);

    boolean updateTokenInfo(TokenKey paramTokenKey, TokenInfo paramTokenInfo);

	void setCvmVerificationMode(CvmMode paramCvmMode);

    VisaSDKVersion getVersion(Context paramContext);

	/**
	 * Takes raw command bytes, an Android Bundle and a flag, and returns an ApduResponse object
	 * rather than raw bytes.
	 */
	ApduResponse processCommandApdu(byte[] paramArrayOfByte, Bundle paramBundle, boolean paramBoolean);

	DeviceInfo getDeviceInfo(String paramString);

    void initialize(Context context);

}
