package com.pelvinex.cbp.external.common;

/**
 * A token's dynamic parameters from the server: the limited-use key's expiry, how many payments
 * it may make, its API and the sequence counter.
 */
public class DynParams {

    private String api;
    private long keyExpTS;
    private int maxPmts;
    private int sc;
    private String encKeyInfo;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public long getKeyExpTS() {
        return keyExpTS;
    }

    public void setKeyExpTS(long keyExpTS) {
        this.keyExpTS = keyExpTS;
    }

    public int getMaxPmts() {
        return maxPmts;
    }

    public void setMaxPmts(int maxPmts) {
        this.maxPmts = maxPmts;
    }

    public int getSc() {
        return sc;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    public String getEncKeyInfo() {
        return encKeyInfo;
    }

    public void setEncKeyInfo(String encKeyInfo) {
        this.encKeyInfo = encKeyInfo;
    }
}
