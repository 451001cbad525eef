package com.pelvinex.cbp.sdk.token.model;

import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.external.common.TokenInfo;
import com.pelvinex.cbp.sdk.config.ProfileRecord;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

/**
 * This class is used to store the {@link TokenKey}, the {@link TokenInfo} and
 * related identifiers of a token.
 *
 * @see DynParams
 * @see TokenKey
 *
 */
public class TokenRecord2 {
    /**
     * Identifier kept alongside the token key; this class does not read it.
     */
    private String referenceId;
    private TokenKey tokenKey;
    private TokenInfo tokenInfo;
    private ProfileRecord context;
    private String requestId;
    private String appId;

    /**
     * Requires tokenInfo and its HCE data to be set, since getDynParams2 reads through both; sets
     * the sc flag to 1.
     */
    public void markSecureChannel() {
        getDynParams2().setSc(1);
    }

    /**
     * Returns the TokenKey for the record.
     */
    public TokenKey getTokenKey() {
        return this.tokenKey;
    }

    public void setTokenKey(TokenKey tokenKey) {
        this.tokenKey = tokenKey;
    }

    public ProfileRecord getContext() {
        return this.context;
    }

    public void setContext(final ProfileRecord context) {
        this.context = context;
    }

    public TokenInfo getTokenInfo() {
        return this.tokenInfo;
    }

    public String getReferenceId() {
        return this.referenceId;
    }

    public void setReferenceId(final String referenceId) {
        this.referenceId = referenceId;
    }

    public void setTokenInfo(final TokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    /**
     * Gets the appId.
     *
     * @return The appId String.
     */
    public String getAppId() {
        return this.appId;
    }

    /**
     * Sets the appId.
     *
     * @param appId
     *            The appId String.
     */
    public void setAppId(final String appId) {
        this.appId = appId;
    }

    /**
     * Throws NullPointerException when tokenInfo or its HCE data is unset, because nothing here
     * checks for null.
     */
    public DynParams getDynParams2() {
        return this.tokenInfo.getHceData().getDynParams();
    }

    /**
     * Returns the status held in the stored TokenInfo, not the repository's status.
     */
    public String getTokenStatus2() {
        return getTokenInfo().getTokenStatus();
    }
}
