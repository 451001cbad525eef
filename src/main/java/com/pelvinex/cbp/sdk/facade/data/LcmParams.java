package com.pelvinex.cbp.sdk.facade.data;

/**
 * What a token life-cycle request is built from: the token, the operation and why.
 */
public class LcmParams {

    private TokenKey tokenKey;
    private String operation;
    private com.pelvinex.cbp.external.common.UpdateReason reason;

    public TokenKey getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(TokenKey tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public com.pelvinex.cbp.external.common.UpdateReason getReason() {
        return reason;
    }

    public void setReason(com.pelvinex.cbp.external.common.UpdateReason reason) {
        this.reason = reason;
    }
}
