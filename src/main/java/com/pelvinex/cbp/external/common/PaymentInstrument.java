package com.pelvinex.cbp.external.common;

/**
 * The card behind a token: the last digits of its number and its expiry.
 */
public class PaymentInstrument {

    private String last4;
    private ExpirationDate expirationDate;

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
}
