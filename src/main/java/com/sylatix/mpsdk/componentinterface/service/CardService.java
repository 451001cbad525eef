/*
 * Declares the card-level operations shared by all cards, most of them keyed by a card id or an
 * api string. init, bind, withException, withFailure and withCode each return a CardService, so a
 * Context, ComponentTag, CipherConfig, CryptoProvider and int can be supplied in one chained
 * expression before the storage and session methods are used. openSession returns and saveSession
 * accepts a ModulusBytes, the same type the TokenManager methods exchange.
 */
package com.sylatix.mpsdk.componentinterface.service;

import android.content.Context;

import com.sylatix.mpsdk.componentinterface.ComponentTag;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;

import java.util.List;

/**
 * Service common to all cards.
 */
public interface CardService {

    CardService init(Context context);

    CardService bind(ComponentTag markers);

    ModulusBytes openSession(String sellerId, String cardId);

    void saveSession(String physicalId, String api, ModulusBytes session);

    CardService withException(CipherConfig oem);

    void deleteKey(String cardId);

    void storeEntry(String reason, String cardExpiry, String country, String api, byte[] sessionKey);

    byte[] fetchBytes(String api, String buyer);

    void attachKey(String api, KeyData keyData);

    String getDefaultId();

    void sendRecords(String api, List<String> transaction, String payload, List<PaymentRecord> records);

    void setLimit(String cardId, int countries);

    byte[] getPayload(String api);

    int countItems(String appId);

    String getVersion();

    CardService withFailure(CryptoProvider nesp);

    String getValue(String cardId);

    int compareValues(String accountId, String value);

    void writeBytes(String cardId, byte[] exp, String country);

    CardService withCode(int pdol);

    /**
     * getValueAt and readBlock address a card's entries by int index, so an index outside the
     * range the implementation holds is the caller's concern.
     */
    String getValueAt(String cardId, int index);

    byte[] readBlock(String cardId, int index);

    void writeRecord(String cardId, int index, int action, String data);

    void reset();

    void remove(String cardId);

    String resolveAlias(String physicalId, String api);

    KeyData getKeyData(String api);

    void discardEntry(String cardId);

    void notifyUser(String method);

    List<String> listAll();

    List<String> listNames(String cardId);

    List<Integer> listCodes(String cardId);
}
