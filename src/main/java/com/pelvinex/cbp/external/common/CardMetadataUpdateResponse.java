/*
 * A plain data holder that pairs a provisioned token's id with its updated TokenInfo. It has no
 * logic, and both fields stay null until their setters are called, so code that reads them must
 * handle null.
 */
package com.pelvinex.cbp.external.common;

/**
 * New card metadata for a provisioned token.
 */
public class CardMetadataUpdateResponse {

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
