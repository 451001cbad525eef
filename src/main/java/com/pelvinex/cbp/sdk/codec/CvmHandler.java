/*
 * Defines how a raw command byte array becomes a response byte array, and how verification
 * settings, lock state and status are set or read for a given TokenKey.
 */
package com.pelvinex.cbp.sdk.codec;

import android.os.Bundle;

import com.pelvinex.cbp.external.common.PaywaveData;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

public interface CvmHandler
{
    /**
     * As interface fields these are implicitly public static final, and they refer to the same
     * arrays held in ProtocolConstants, so writing into them changes those constants too.
     */
    byte[] defaultResponse = ProtocolConstants.DEFAULT_RESPONSE;
    byte[] fallbackResponse = ProtocolConstants.FALLBACK_RESPONSE;

    byte[] processCommand(byte[] command, Bundle extras, boolean prePrompt, CvmMode cvmMode);

    void initialize(TokenKey tokenKey, String tokenType, boolean enableServerSideCvms);

    void setActive(boolean onDeviceCvmTimedOut, TokenKey tokenKey);

    void setTokenKey(TokenKey tokenKey);

    void setCvmPriority(CVMPriority priority);

    void selectToken(TokenKey tokenKey);

    boolean validatePaywave(TokenKey tokenKey, PaywaveData data, int cvmResult);

    boolean isCvmAllowed(TokenKey tokenKey);

    boolean isLocked(TokenKey tokenKey);

    int getStatus();
}
