/*
 * Exposes the SDK's public operations through one lazily created facade instance. Each operation
 * forwards to the static tokenManager, to the token, TVL and settings stores, or to the payment
 * processor inherited from BaseSdk. Callers run setUp first, then getInstance, which builds the
 * facade and wires TokenFacade to the inherited stores through init. Most instance methods are
 * synchronized and begin with verifyAndCheckSDK, and many throw SdkModeException while
 * tokenManager is null. resetSdk clears tokenManager, context and instance, so getInstance then
 * fails with SDK_NOT_INITIALIZED until context is set again.
 */
package com.pelvinex.cbp.sdk.facade;

import android.content.Context;
import android.content.Intent;

import com.pelvinex.cbp.core.CoreSdk;
import com.pelvinex.cbp.external.aam.ReplenishAckRequest;
import com.pelvinex.cbp.external.aam.ReplenishRequest;
import com.pelvinex.cbp.external.common.Base64;
import com.pelvinex.cbp.external.common.CardMetadataUpdateResponse;
import com.pelvinex.cbp.external.common.DeviceInfo;
import com.pelvinex.cbp.external.common.EnrollDeviceCerts;
import com.pelvinex.cbp.external.common.Hex;
import com.pelvinex.cbp.external.common.NullAndEmptyValueValidator;
import com.pelvinex.cbp.external.common.PaymentDataRequest;
import com.pelvinex.cbp.external.common.PaymentRequest;
import com.pelvinex.cbp.external.common.ReplenishODAResponse;
import com.pelvinex.cbp.external.common.TokenInfo;
import com.pelvinex.cbp.external.common.UpdateReason;
import com.pelvinex.cbp.external.enp.ProvisionAckRequest;
import com.pelvinex.cbp.external.enp.ProvisionResponse;
import com.pelvinex.cbp.external.enp.RepersoTokenResponse;
import com.pelvinex.cbp.external.lcm.LcmTokenRequest;
import com.pelvinex.cbp.sdk.BaseSdk;
import com.pelvinex.cbp.sdk.SdkLogger;
import com.pelvinex.cbp.sdk.token.model.TokenPolicy;
import com.pelvinex.cbp.sdk.facade.activeaccountmanagement.ReplenishmentCheckService;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.LcmParams;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TokenType;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;
import com.pelvinex.cbp.sdk.facade.error.SDKModeError;
import com.pelvinex.cbp.sdk.facade.exception.CbpBaseException;
import com.pelvinex.cbp.sdk.facade.exception.CodeMessageException;
import com.pelvinex.cbp.sdk.facade.exception.ReasonedException;
import com.pelvinex.cbp.sdk.facade.exception.SdkModeException;
import com.pelvinex.cbp.sdk.facade.exception.SdkTypeException;
import com.pelvinex.cbp.sdk.facade.exception.SecondaryTypeException;
import com.pelvinex.cbp.sdk.facade.util.SchedulerUtil;
import com.pelvinex.cbp.sdk.facade.util.Utils;

import java.util.List;

public final class SdkFacade extends BaseSdk {
    private static final String TAG = SdkFacade.class.getSimpleName();
    /**
     * Shared by the facade methods. init sets it from TokenFacade.getInstance and resetSdk sets it
     * back to null, which is the state the FLOW1_MODE_NOT_ALLOWED checks react to.
     */
    private static TokenFacade tokenManager = null;
    /**
     * Written only by getInstance, which creates it, and by resetSdk, which clears it.
     */
    private static volatile SdkFacade instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private SdkFacade() {
    }

    /**
     * Initializes the SDK and schedules replenishment checks.
     *
     * @param context
     */
    public static void setUp(Context context) {
        // The log text is built by decryptString from the static byte table.
        SdkLogger.logVerbose(TAG, decryptString(389, -encodedStrings[50], encodedStrings[12]));
        BaseSdk.initialize(context);
        // Starts the replenishment scheduler with an interval argument of 60000L on every setUp
        // call.
        SchedulerUtil.setupReplenishmentScheduler(60000L);
    }

    @Deprecated
    public static void setUpLegacy(Context context, String password) {
        // The password is not used; this only delegates to setUp.
        setUp(context);
    }

    /**
     * Get an instance of the SDK.
     *
     * @return An existing instance, or creates new if needed.
     * @throws SdkTypeException
     */
    public static synchronized PaymentSdk getInstance() {
        // The whole method is synchronized on the class, so two first callers cannot both build a
        // facade.
        if (instance == null) {
            // The inherited static context must be non-null here, otherwise no facade is built and
            // SDK_NOT_INITIALIZED is thrown.
            if (context == null) {
                SdkLogger.logWarn(TAG, decryptString(encodedStrings[107], 201, -encodedStrings[176]));
                throw new SdkTypeException(SDKErrorType.SDK_NOT_INITIALIZED);
            }
            SdkFacade facade = new SdkFacade();
            facade.init(context);

            // Published only after init has finished, so other callers never see a half-wired
            // facade.
            instance = facade;
        }
        return instance;
    }

    @Override
    public final void init(Context context) {
        // The guard makes repeated init calls skip the wiring, so tokenManager.init runs only
        // while initialized is false.
        if (!initialized) {
            super.init(context);
            String dbKeyName = decryptString(332, encodedStrings[12], encodedStrings[347]);
            tokenManager = TokenFacade.getInstance();
            // TokenFacade receives the same stores and crypto provider the facade uses, so both
            // read and write the same persisted state.
            tokenManager.init(appContext, tokenDao, tvlDao, settingsDao, cryptoServiceProvider);
            settingsDao.setDbKeyName(dbKeyName);

            SdkLogger.logVerbose(TAG, decryptString(317, encodedStrings[5], encodedStrings[358] - 1));
        }

        // Checked again after super.init: if the base initialization left initialized false, the
        // facade refuses to run with an internal error.
        if (!initialized) {
            throw new CbpBaseException(SDKErrorType.VISA_SDK_INTERNAL_ERROR);
        }
    }

    @Override
    public final synchronized DeviceInfo getDeviceInfo(String fcmToken) {

        verifyAndCheckSDK();

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.init(appContext, fcmToken);
        return deviceInfo;
    }

    @Override
    public final synchronized void clearAllTokens() {
        verifyAndCheckSDK();
        tokenDao.clearAll();
    }

    @Override
    public final synchronized TokenData getTokenData(TokenKey tokenKey) {

        verifyAndCheckSDK();

        // A token id must be strictly positive; for example, ids 0 and -3 are both rejected before
        // any lookup.
        if ((tokenKey == null) || (tokenKey.getTokenId() <= 0L)) {
            throw new SecondaryTypeException(SDKErrorType.TOKEN_KEY_INVALID_EXCEPTION);
        }

        TokenData tokenData = null;
        // Returns null instead of throwing when tokenManager has been cleared.
        if (tokenManager != null) {
            tokenData = tokenManager.getTokenData(tokenKey);
        }

        return tokenData;
    }

    @Override
    public final synchronized List<TokenData> getAllTokens() {

        verifyAndCheckSDK();

        // Unlike most methods, this does not check tokenManager for null first.
        return tokenManager.getAllTokenData();
    }

    @Override
    public final synchronized void setPasscode(String passcode) {
        verifyAndCheckSDK();

        // Accepts 3 to 20 characters inclusive: "12" is rejected, "1234" is accepted. The passcode
        // must be non-null because length() is called on it.
        if (!(passcode.length() >= 3 && passcode.length() <= 20)) {
            throw new ReasonedException(SDKErrorType.INVALID_INPUT_EXCEPTION_CUSTOM_MSG,
                    decryptString(276, encodedStrings[347] + 1, encodedStrings[416]));
        }

        // Only the hash is passed to settingsDao; the plain passcode is not saved.
        String storedHashed = Utils.hashPassocde(passcode);
        settingsDao.savePasscodeHash(storedHashed);
    }

    @Override
    public final synchronized boolean verifyPasscode(String passcode) {
        verifyAndCheckSDK();

        String inputHashed = Utils.hashPassocde(passcode);

        String storedHashed = settingsDao.getPasscodeHash();

        // The input is hashed the same way as in setPasscode and compared with the stored hash.
        // When no hash is stored and getPasscodeHash returns null, equals gives false.
        return inputHashed.equals(storedHashed);
    }

    @Override
    public final synchronized List<TvlEntry> getTvlEntries(TokenKey tokenKey) {

        verifyAndCheckSDK();

        // Same key rule as getTokenData: a null key or an id of 0 or less is rejected.
        if ((tokenKey == null) || (tokenKey.getTokenId() <= 0L)) {
            throw new SecondaryTypeException(SDKErrorType.TOKEN_KEY_INVALID_EXCEPTION);
        }

        return tvlDao.getTvlEntries(tokenKey);
    }

    @Override
    public final synchronized EnrollDeviceCerts getDeviceCerts() {
        verifyAndCheckSDK();

        if (tokenManager == null) {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }

        // The stored key name chooses which certificate set tokenManager returns.
        String settingKey = settingsDao.getDeviceCertsKey();

        EnrollDeviceCerts deviceCerts = tokenManager.getDeviceCerts(settingKey);
        return deviceCerts;
    }

    @Override
    public final synchronized String getDeviceId() {
        verifyAndCheckSDK();

        if (tokenManager == null) {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
        String keyName = tokenManager.getKeyName();
        return keyName;
    }

    @Override
    public final synchronized ProvisionAckRequest getProvisionAck(TokenKey tokenKey) {

        verifyAndCheckSDK();

        if (tokenManager != null) {
            // Always builds the acknowledgement with a success flag of false;
            // getProvisionAckRequest lets the caller choose it.
            ProvisionAckRequest ackToken = tokenManager.buildProvisionAckRequest(tokenKey, false);
            return ackToken;
        } else {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
    }

    @Override
    public final synchronized ProvisionAckRequest getProvisionAckRequest(TokenKey tokenKey, boolean isSuccess) {
        verifyAndCheckSDK();

        if (tokenManager != null) {
            ProvisionAckRequest ackToken = tokenManager.buildProvisionAckRequest(tokenKey, isSuccess);
            return ackToken;
        } else {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
    }

    @Deprecated
    @Override
    public final TokenKey getTokenKeyFromResponse(ProvisionResponse provisionResponse) {
        // Performs no check and always returns null; resolveTokenKey is the method that turns a
        // provisioning response into a key.
        return null;
    }

    @Override
    public final synchronized TokenKey resolveTokenKey(ProvisionResponse responseMessage, String customLocalTokenKeyId) {

        verifyAndCheckSDK();

        if (tokenManager != null) {
            // customLocalTokenKeyId is passed through with the response, so lookupTokenKey can
            // later find the key by that id.
            TokenKey tokenKey = tokenManager.provisionToken(responseMessage, customLocalTokenKeyId);
            return tokenKey;
        } else {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
    }

    @Override
    public final synchronized ReplenishRequest getReplenishRequest(TokenKey tokenKey) {

        verifyAndCheckSDK();

        ReplenishRequest replenishRequest;
        if (tokenManager != null) {
            replenishRequest = tokenManager.buildReplenishRequest(tokenKey);
        } else {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
        return replenishRequest;
    }

    @Override
    public final synchronized ReplenishAckRequest getReplenishAckRequest(TokenKey tokenKey) {

        verifyAndCheckSDK();

        if (tokenManager != null) {
            ReplenishAckRequest ackToken = tokenManager.buildReplenishAckRequest(tokenKey);
            return ackToken;
        } else {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
    }

    @Override
    public final synchronized boolean processTokenInfo(TokenKey tokenKey, TokenInfo tokenInfo) {

        verifyAndCheckSDK();
        boolean result = false;
        // The result is true only when the inherited replenishment processing succeeds.
        boolean sucess = processReplenishmentResponseData(tokenKey, tokenInfo);
        if (sucess) {
            result = sucess;
            // The selected card's cached data is reloaded only when the replenished key matches
            // its token id. Other tokens are just stored.
            if (getSelectedCard().getTokenId() == tokenKey.getTokenId()) {
                // if the selected token was replenished - need to reload it's info
                preProcessSelectedCardTokenInfo(tokenKey);
            }
        }

        return result;
    }

    @Override
    public final synchronized LcmTokenRequest getLcmTokenRequest(LcmParams lcmParams) {

        verifyAndCheckSDK();

        if (tokenManager != null) {
            LcmTokenRequest result = tokenManager.buildLcmRequest(lcmParams);
            return result;
        } else {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
    }

    @Override
    public final synchronized void updateToken(TokenKey tokenKey, UpdateReason reason) {

        verifyAndCheckSDK();

        if (tokenManager != null) {
            tokenManager.suspendToken(tokenKey, reason);
        } else {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
    }

    @Override
    public final synchronized void deleteToken(TokenKey tokenKey) {

        verifyAndCheckSDK();

        if (tokenManager != null) {
            tokenManager.assertTokenKeyUsable(tokenKey);

        } else {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
    }

    @Override
    public final synchronized void suspendToken(TokenKey tokenKey) {
        verifyAndCheckSDK();

        if (tokenManager != null) {
            tokenManager.activateToken(tokenKey);
        } else {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
    }

    @Override
    public final synchronized boolean updateCardMetadata(CardMetadataUpdateResponse message) {

        verifyAndCheckSDK();

        if (tokenManager != null) {
            boolean result = tokenManager.updateCardMetadata(message);
            return result;
        } else {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
    }

    @Override
    public final synchronized TokenKey lookupTokenKey(String customLocalTokenKeyId) {

        verifyAndCheckSDK();

        if (tokenManager != null) {
            TokenKey result = tokenManager.findTokenKey(customLocalTokenKeyId);
            return result;
        } else {
            throw new SdkModeException(SDKModeError.FLOW1_MODE_NOT_ALLOWED);
        }
    }

    @Override
    public final synchronized byte[] getSecureBytes(String plain) {
        verifyAndCheckSDK();
        // Unlike most methods, this does not check tokenManager for null first.
        byte[] bytes = tokenManager.encryptString(plain);
        return bytes;
    }

    @Override
    public final synchronized PaymentDataRequest createPaymentDataRequest(TokenKey tokenKey, String dataFnD, String paymentDataID, String transactionType) {
        verifyAndCheckSDK();

        // The key must exist in tokenDao before any field is checked. dataFnD and paymentDataID
        // are then required in that order, while transactionType is copied even when null.
        if (!tokenDao.exists(tokenKey)) {
            throw new SecondaryTypeException(SDKErrorType.TOKEN_KEY_INVALID_EXCEPTION);
        }
        PaymentDataRequest paymentDataRequest = new PaymentDataRequest();

        if (dataFnD == null) {
            throw new ReasonedException(SDKErrorType.INVALID_INPUT_EXCEPTION_CUSTOM_MSG,
                    decryptString(encodedStrings[25], encodedStrings[17], encodedStrings[347] + 1));
        }
        paymentDataRequest.setEncryptionMetaData(dataFnD);

        if (paymentDataID != null) {
            paymentDataRequest.setClientPaymentDataID(paymentDataID);
        } else {
            throw new ReasonedException(SDKErrorType.INVALID_INPUT_EXCEPTION_CUSTOM_MSG,
                    decryptString(337, encodedStrings[17] + 1, -encodedStrings[176]));
        }

        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setTransactionType(transactionType);


        paymentDataRequest.setPaymentRequest(paymentRequest);

        // Takes the next application transaction counter from the processor. A value of -1 means
        // none could be produced, and the request is refused with INVALID_INPUT_FIELDS.
        int atc = vcpcsProcessor.nextAtc();
        if (atc == -1) {
            SdkLogger.logVerbose(TAG, decryptString(encodedStrings[13], encodedStrings[38], 40));
            throw new ReasonedException(SDKErrorType.INVALID_INPUT_FIELDS);
        }
        // The counter goes into the request as decimal text, e.g. 17 becomes "17". The same value
        // is then stored for the token, so the saved counter matches what was sent.
        paymentDataRequest.setAtc(Integer.toString(atc));
        tokenDao.updateAtc(tokenKey, atc);

        return paymentDataRequest;
    }

    @Override
    public final synchronized void replenishToken(TokenKey tokenKey, String ackConfirm, boolean status) {

        verifyAndCheckSDK();

        if (!tokenDao.exists(tokenKey)) {
            throw new SecondaryTypeException(SDKErrorType.TOKEN_KEY_INVALID_EXCEPTION);
        }
        // The acknowledgement is applied before the policy is read, so the policy check sees the
        // post-acknowledgement state.
        vcpcsProcessor.processReplenishAck(tokenKey, ackConfirm, status);

        TokenPolicy policy = tokenDao.findMetadata(tokenKey);

        // ReplenishmentCheckService is started only when a policy exists, it accepts the token,
        // and the token has a tracking id. If any of these fails, nothing further happens.
        if (policy != null) {
            boolean isValid = policy.isValidFor(tokenDao, tokenKey);
            if (isValid) {
                byte[] trackingId = tokenDao.getTrackingId(tokenKey);

                if (trackingId != null) {
                    Intent trackingServiceIntent = new Intent(context, ReplenishmentCheckService.class);
                    context.startService(trackingServiceIntent);
                }
            }
        }
    }

    @Override
    public final synchronized void applyOdaResponse(TokenKey tokenKey, ReplenishODAResponse dataN) {
        verifyAndCheckSDK();
        // The annotation validator runs on dataN before the key check. A null dataN reaches
        // getODAData below.
        NullAndEmptyValueValidator.processAnnotations(dataN);

        if (!tokenDao.exists(tokenKey)) {
            throw new SecondaryTypeException(SDKErrorType.TOKEN_KEY_INVALID_EXCEPTION);
        }

        // The certificate arrives as Base64 and is rewritten in the caller's object as hex text
        // before tokenManager sees it. For example, with standard Base64, "AQI=" decodes to the
        // two bytes 01 and 02, which Hex.encode turns into hex characters.
        String iccPubKeyBase64 = dataN.getODAData().getIccPubKeyCert().getCertificate();
        String iccPubKeyHex = new String(Hex.encode(Base64.decode(iccPubKeyBase64)));
        dataN.getODAData().getIccPubKeyCert().setCertificate(iccPubKeyHex);
        tokenManager.applyReplenishOda(tokenKey, dataN);

        // Reloads the selected card only when this key is the one currently selected, as in
        // processTokenInfo.
        boolean isActiveCard = getSelectedCard().getTokenId() == tokenKey.getTokenId();
        if (isActiveCard) {
            preProcessSelectedCardTokenInfo(tokenKey);
        }
    }

    @Override
    public final synchronized long getOdaCounter(TokenKey tokenKey) {
        verifyAndCheckSDK();
        if (!tokenDao.exists(tokenKey)) {
            throw new SecondaryTypeException(SDKErrorType.TOKEN_KEY_INVALID_EXCEPTION);
        }
        // Stays -1 for any token whose type is not ODA, so callers can tell a non-ODA token from a
        // real counter value.
        long counter = -1;
        if (tokenDao.getTokenType(tokenKey) == TokenType.ODA) {
            counter = tokenDao.getCounter(tokenKey);
        }
        return counter;
    }

    @Override
    public final synchronized void applyRepersoResponse(TokenKey tokenKey, RepersoTokenResponse data) {
        verifyAndCheckSDK();
        // Null is rejected explicitly before the annotation validator runs, with its own reperso
        // error type.
        if (data == null) {
            throw new ReasonedException(SDKErrorType.INVALID_INPUT_FOR_REPERSO_TOKEN_RESPONSE);
        }
        NullAndEmptyValueValidator.processAnnotations(data);
        if (!tokenDao.exists(tokenKey)) {
            throw new SecondaryTypeException(SDKErrorType.TOKEN_KEY_INVALID_EXCEPTION);
        }

        tokenManager.applyReperso(tokenKey, data);

        // if active token was updated - reload it's data
        boolean activeCard = getSelectedCard().getTokenId() == tokenKey.getTokenId();
        if (activeCard) {
            preProcessSelectedCardTokenInfo(tokenKey);
        }
    }

    @Override
    public final synchronized void resetSdk(Context ctx) {
        // A null context is refused with RESET_ERROR even when there is no instance to reset.
        if (ctx == null) {
            throw new CodeMessageException(SDKErrorType.INVALID_INPUT_FOR_APPLICATION_CONTEXT, ReasonCode.RESET_ERROR);
        }

        // Clears the shared state in order: base commons first, then the core SDK, then the static
        // fields. After this, getInstance throws SDK_NOT_INITIALIZED until context is set again.
        if (instance != null) {
            instance.resetCommons();
            CoreSdk.reset(ctx);
            tokenManager = null;
            context = null;
            instance = null;
            SdkLogger.logVerbose(TAG, decryptString(encodedStrings[192], encodedStrings[41], encodedStrings[358] - 1));
        } else {
            SdkLogger.logVerbose(TAG, decryptString(371, encodedStrings[73], encodedStrings[358] - 1));
        }
    }

    @Override
    public final boolean setCvmPriority(CVMPriority preverence) {

        // Not synchronized and skips verifyAndCheckSDK, so tokenManager must already be set by
        // getInstance.
        if (preverence == null) {
            throw new ReasonedException(SDKErrorType.INVALID_INPUT_FIELDS);
        }
        boolean result = tokenManager.saveCvmPriority(preverence);
        // The processor is updated only after tokenManager reports that it saved the priority, so
        // the two do not differ after a save that fails.
        if (result) {
            vcpcsProcessor.setCvmPriority(preverence);
        }
        return result;
    }

    @Override
    public final CVMPriority getCvmPriority() {

        // Reads the priority kept by tokenManager and does not check that the SDK is set up.
        CVMPriority cvmPriority = tokenManager.getCvmPriority();
        return cvmPriority;
    }

    // Decodes a string from the encoded byte table.
    private static String decryptString(int len, int num, int pos) {
        // Builds a byte array of num + 6 entries. The first entry is 105 - pos, and each later
        // entry is the previous one minus the table byte at the next index minus one. Indexes
        // start at len + 5 and advance once per entry, so num = 2 yields eight entries read from
        // eight consecutive table positions.
        int value = 105 - pos;
        int index = len + 4;
        byte[] source = encodedStrings;
        int size = num + 6;
        int i = 0;
        byte[] red = new byte[size];
        int last = size - 1;

        if (source == null) {
            value = index - value - 1;
        }
        while (true) {
            index++;
            red[i] = (byte) value;
            if (i == last) {
                // The byte-array constructor with a high byte of 0 maps each byte to one char. The
                // result is interned, so equal texts share one String.
                return new String(red, 0).intern();
            }
            i++;
            value = value - source[index] - 1;
        }
    }

    private static final byte[] encodedStrings = new byte[]{};
    private static int decodeKey = 241;
    private static int flowState = 0;
}
