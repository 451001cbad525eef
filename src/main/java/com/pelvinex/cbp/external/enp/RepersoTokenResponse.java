/*
 * A data holder that pairs a token id with its new TokenInfo. It has the same shape as
 * CardMetadataUpdateResponse but is a separate type; both fields are null until set, and nothing
 * here checks them.
 */
package com.pelvinex.cbp.external.enp;

import com.pelvinex.cbp.external.common.TokenInfo;

/**
 * The server's answer to a re-personalisation: the token's new info.
 */
public class RepersoTokenResponse {

    private String vProvisionedTokenID;
    private TokenInfo tokenInfo;

    public String getVProvisionedTokenID() {
        return vProvisionedTokenID;
    }

    public void setVProvisionedTokenID(String vProvisionedTokenID) {
        this.vProvisionedTokenID = vProvisionedTokenID;
    }

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(TokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
    }
}
