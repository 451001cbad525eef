package com.pelvinex.cbp.external.common;

/**
 * A request for payment data of a token (for a payment in an app): the caller's encryption data,
 * its id for the request, the payment and the token's next transaction counter.
 */
public class PaymentDataRequest {

    private String encryptionMetaData;
    private String clientPaymentDataID;
    private PaymentRequest paymentRequest;
    private String atc;

    public String getEncryptionMetaData() {
        return encryptionMetaData;
    }

    public void setEncryptionMetaData(String encryptionMetaData) {
        this.encryptionMetaData = encryptionMetaData;
    }

    public String getClientPaymentDataID() {
        return clientPaymentDataID;
    }

    public void setClientPaymentDataID(String clientPaymentDataID) {
        this.clientPaymentDataID = clientPaymentDataID;
    }

    public PaymentRequest getPaymentRequest() {
        return paymentRequest;
    }

    public void setPaymentRequest(PaymentRequest paymentRequest) {
        this.paymentRequest = paymentRequest;
    }

    public String getAtc() {
        return atc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }
}
