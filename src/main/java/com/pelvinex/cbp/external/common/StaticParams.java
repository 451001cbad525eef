package com.pelvinex.cbp.external.common;

/**
 * A token's static card data from provisioning: the EMV data that stays the same for every
 * payment.
 */
public class StaticParams {

    private String track2DataDec;
    private String countryCode;
    private String currencyCode;

    public String getTrack2DataDec() {
        return track2DataDec;
    }

    public void setTrack2DataDec(String track2DataDec) {
        this.track2DataDec = track2DataDec;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
