package com.pelvinex.cbp.external.common;

/**
 * A month and year, as the server sends a token's expiry and activation.
 */
public class ExpirationDate {

    private String month;
    private String year;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
