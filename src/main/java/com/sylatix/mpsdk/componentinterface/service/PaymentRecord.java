package com.sylatix.mpsdk.componentinterface.service;

/**
 * This interface represents the payment record.
 */
public interface PaymentRecord {

    /**
     * @return card number
     */
    String getCardNumber();

    /**
     * @return payload of the payment record
     */
    byte[] getPayload();

    /**
     * @return currency of the payment record
     */
    String getCurrency();

    /**
     * @return status
     */
    int getStatus();

    /**
     * @return payment record code
     */
    int getCode();

    /**
     * @return message
     */
    String getMessage();

}
