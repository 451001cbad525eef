package com.pelvinex.cbp.external.common;

/**
 * A token as the server describes it: its status, expiry and its HCE data.
 */
public class TokenInfo {

    private String tokenStatus;
    private ExpirationDate expirationDate;
    private HceData hceData;

    public String getTokenStatus() {
        return tokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.tokenStatus = tokenStatus;
    }

    public ExpirationDate getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(ExpirationDate expirationDate) {
        this.expirationDate = expirationDate;
    }

    public HceData getHceData() {
        return hceData;
    }

    public void setHceData(HceData hceData) {
        this.hceData = hceData;
    }
}
