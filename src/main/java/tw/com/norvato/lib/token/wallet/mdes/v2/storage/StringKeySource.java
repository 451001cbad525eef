/*
 * Key source that reports the WITH_KEY action and returns the string given at construction
 * unchanged; the store reference is never read here.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

class StringKeySource
implements BaseStore.KeySource {
    final String key;
    final CardDataStore store;

    StringKeySource(CardDataStore cardDataStore, String string) {
        this.store = cardDataStore;
        this.key = string;
    }

    @Override
    public BaseStore.Action getAction() {
        return BaseStore.Action.WITH_KEY;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
