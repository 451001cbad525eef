/*
 * A plain data holder for one token: a status string, its last digits, an ExpirationDate and the
 * HceData that carries its payment parameters. Fields are set through setters, stay null until
 * set, and are never checked or converted here.
 */
package com.pelvinex.cbp.external.common;

/**
 * A token as the server describes it: its status, last digits, expiry and its HCE data.
 */
public class TokenInfo {

    private String tokenStatus;
    private String last4;
    private ExpirationDate expirationDate;
    private HceData hceData;

    public String getTokenStatus() {
        return tokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.tokenStatus = tokenStatus;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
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
