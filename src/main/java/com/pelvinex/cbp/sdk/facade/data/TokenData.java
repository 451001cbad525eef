package com.pelvinex.cbp.sdk.facade.data;

/**
 * A stored token as the SDK hands it to the wallet: its key, status, the last digits of the
 * token and of the card behind it, and its info from the server.
 */
public class TokenData {

    private TokenKey tokenKey;
    private TokenStatus tokenStatus;
    private String tokenLast4;
    private String paymentInstrumentLast4;
    private com.pelvinex.cbp.external.common.TokenInfo tokenInfo;

    public TokenKey getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(TokenKey tokenKey) {
        this.tokenKey = tokenKey;
    }

    public TokenStatus getTokenStatus() {
        return tokenStatus;
    }

    public void setTokenStatus(TokenStatus tokenStatus) {
        this.tokenStatus = tokenStatus;
    }

    public String getTokenLast4() {
        return tokenLast4;
    }

    public void setTokenLast4(String tokenLast4) {
        this.tokenLast4 = tokenLast4;
    }

    public String getPaymentInstrumentLast4() {
        return paymentInstrumentLast4;
    }

    public void setPaymentInstrumentLast4(String paymentInstrumentLast4) {
        this.paymentInstrumentLast4 = paymentInstrumentLast4;
    }

    public com.pelvinex.cbp.external.common.TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(com.pelvinex.cbp.external.common.TokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
    }
}
