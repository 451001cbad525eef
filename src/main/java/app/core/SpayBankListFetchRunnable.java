/*
 * Runnable that carries a JsonArray result and its SpayBankAccountListActivity$3 owner; run hands
 * both to the static onAccountsLoaded, so the result can be delivered after the runnable is built.
 */
package app.core;
import com.google.gson.JsonArray;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity$3;

public class SpayBankListFetchRunnable implements Runnable {
    private final SpayBankAccountListActivity$3 owner;
    private final JsonArray result;

    public SpayBankListFetchRunnable(SpayBankAccountListActivity$3 owner, JsonArray result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        SpayBankAccountListActivity$3.onAccountsLoaded(owner, result);
    }
}
