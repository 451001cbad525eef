package com.pelvinex.cbp.sdk.facade;

import android.content.Context;

import com.pelvinex.cbp.external.aam.ReplenishAckRequest;
import com.pelvinex.cbp.external.aam.ReplenishRequest;
import com.pelvinex.cbp.external.common.CardMetadataUpdateResponse;
import com.pelvinex.cbp.external.common.DeviceInfo;
import com.pelvinex.cbp.external.common.EnrollDeviceCerts;
import com.pelvinex.cbp.external.common.PaymentDataRequest;
import com.pelvinex.cbp.external.common.ReplenishODAResponse;
import com.pelvinex.cbp.external.common.TokenInfo;
import com.pelvinex.cbp.external.common.UpdateReason;
import com.pelvinex.cbp.external.enp.ProvisionAckRequest;
import com.pelvinex.cbp.external.enp.ProvisionResponse;
import com.pelvinex.cbp.external.enp.RepersoTokenResponse;
import com.pelvinex.cbp.external.lcm.LcmTokenRequest;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.LcmParams;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;

import java.util.List;

/**
 * The payment SDK as SdkFacade.getInstance() hands it out: provisioning, replenishment, token
 * life cycle, passcode and CVM settings.
 */
public interface PaymentSdk {

    DeviceInfo getDeviceInfo(String fcmToken);

    void clearAllTokens();

    TokenData getTokenData(TokenKey tokenKey);

    List<TokenData> getAllTokens();

    void setPasscode(String passcode);

    boolean verifyPasscode(String passcode);

    List<TvlEntry> getTvlEntries(TokenKey tokenKey);

    EnrollDeviceCerts getDeviceCerts();

    String getDeviceId();

    ProvisionAckRequest getProvisionAck(TokenKey tokenKey);

    ProvisionAckRequest getProvisionAckRequest(TokenKey tokenKey, boolean isSuccess);

    @Deprecated
    TokenKey getTokenKeyFromResponse(ProvisionResponse provisionResponse);

    TokenKey resolveTokenKey(ProvisionResponse responseMessage, String customLocalTokenKeyId);

    ReplenishRequest getReplenishRequest(TokenKey tokenKey);

    ReplenishAckRequest getReplenishAckRequest(TokenKey tokenKey);

    boolean processTokenInfo(TokenKey tokenKey, TokenInfo tokenInfo);

    LcmTokenRequest getLcmTokenRequest(LcmParams lcmParams);

    void updateToken(TokenKey tokenKey, UpdateReason reason);

    void deleteToken(TokenKey tokenKey);

    void suspendToken(TokenKey tokenKey);

    boolean updateCardMetadata(CardMetadataUpdateResponse message);

    TokenKey lookupTokenKey(String customLocalTokenKeyId);

    byte[] getSecureBytes(String plain);

    PaymentDataRequest createPaymentDataRequest(TokenKey tokenKey, String dataFnD, String paymentDataID, String transactionType);

    void replenishToken(TokenKey tokenKey, String ackConfirm, boolean status);

    void applyOdaResponse(TokenKey tokenKey, ReplenishODAResponse dataN);

    long getOdaCounter(TokenKey tokenKey);

    void applyRepersoResponse(TokenKey tokenKey, RepersoTokenResponse data);

    void resetSdk(Context ctx);

    boolean setCvmPriority(CVMPriority preverence);

    CVMPriority getCvmPriority();
}
