/*
 * Persistent set of card sessions that can be listed, filtered, looked up by ID, saved and
 * deleted.
 */
package com.sylatix.mpsdk.componentinterface;

import java.util.List;

public interface ProfileStore {

    List<CardSession>  getAllCards() throws StoreException;

    CardPredicate getCardFilter();

    String getCardId(CardSession cardSession) throws StoreException;

    /**
     * Only getAllCards, getCardId and deleteCard declare StoreException.
     */
    void deleteCard(CardSession cardSession)  throws StoreException;

    void save(CardSession cardSession);

    CardSession findCard(String cardId);
}
