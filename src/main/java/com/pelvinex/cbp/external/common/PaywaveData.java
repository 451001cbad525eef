package com.pelvinex.cbp.external.common;

/**
 * The terminal data of a payWave transaction that the CVM check looks at.
 */
public class PaywaveData {

    private String amount;
    private String currencyCode;
    private String ttq;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getTtq() {
        return ttq;
    }

    public void setTtq(String ttq) {
        this.ttq = ttq;
    }
}
