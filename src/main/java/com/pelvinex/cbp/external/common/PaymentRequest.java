package com.pelvinex.cbp.external.common;

/**
 * The payment a payment-data request is for.
 */
public class PaymentRequest {

    private String transactionType;

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
