/*
 * Holds one alias and key byte array behind the KeyData interface; CardStore.findRecord creates
 * these, and the values are set only in the constructor.
 */
package com.sylatix.mpsdk.database;

import com.sylatix.mpsdk.componentinterface.service.KeyData;

final class CardRecord implements KeyData {

    private CardStore cardStore;

    private String alias;

    private byte[] key;

    CardRecord(CardStore cardStore, String alias, byte[] key) {
        this.cardStore = cardStore;
        this.alias = alias;
        this.key = key;
    }

    @Override
    public final String getAlias() {
        return alias;
    }

    /**
     * Returns the stored array itself, so changes made by a caller show through the record.
     */
    @Override
    public final byte[] getKey() {
        return key;
    }
}
