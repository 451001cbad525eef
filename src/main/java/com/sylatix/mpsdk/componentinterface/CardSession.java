/*
 * Contract for one card: validity and activity flags, identity details, transaction count, profile
 * key data and the cryptogram computation for a transaction.
 */
package com.sylatix.mpsdk.componentinterface;

import com.sylatix.mpsdk.componentinterface.service.CardData;
import com.sylatix.mpsdk.componentinterface.service.KeyData;
import com.sylatix.mpsdk.componentinterface.data.service.TokenService;
import java.util.Iterator;

public interface CardSession {

    boolean isValid();

    boolean isActive();

    TokenService getFactory();

    /**
     * Takes the component type and returns the cardholder verification type for the opened
     * session.
     */
    CvmType openSession(ComponentType ctx);

    void close();

    int  getTransactionCount();

    String getCardToken();

    String getCardNumber();

    String getCardholderName();

    CardholderValidatorType getValidatorType();

    DsrpOutputSource computeCryptogram(TransactionInfo info);

    KeyData getCardProfile();

     Iterator<CardData> iterateProviders();
    /**
     * Takes KeyData, the same type that getCardProfile returns.
     */
    void bindData(KeyData data);

}
