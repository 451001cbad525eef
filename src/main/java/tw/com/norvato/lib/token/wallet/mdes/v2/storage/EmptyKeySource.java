/*
 * Key source that reports the WITHOUT_KEY action and returns a null key; the store reference it
 * holds is never read here.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

class EmptyKeySource
implements BaseStore.KeySource {
    final CardDataStore store;

    EmptyKeySource(CardDataStore cardDataStore) {
        this.store = cardDataStore;
    }

    @Override
    public BaseStore.Action getAction() {
        return BaseStore.Action.WITHOUT_KEY;
    }

    @Override
    public String getKey() {
        return null;
    }
}
