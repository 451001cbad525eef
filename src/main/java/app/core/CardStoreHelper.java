package app.core;

import android.util.ArrayMap;

import tw.com.galvonex.guardians.RetrieveKeyException;

/** Saves named buffers in a card store, turning the store's refusal into an unchecked error. */
final class CardStoreHelper {
    private CardStoreHelper() {
    }

    static boolean register(CardStore store, ArrayMap<String, StringBuffer> entries) {
        try {
            return store.retrieveKeys(entries);
        } catch (RetrieveKeyException e) {
            throw new IllegalStateException(e);
        }
    }
}
