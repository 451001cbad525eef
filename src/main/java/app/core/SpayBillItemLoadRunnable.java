/*
 * Runnable that carries a JsonElement result and its SpayBillHistoryItemActivity$1 owner; run
 * passes both unchanged to the static onBillLoaded.
 */
package app.core;
import com.google.gson.JsonElement;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBillHistoryItemActivity$1;

public class SpayBillItemLoadRunnable implements Runnable {
    private final SpayBillHistoryItemActivity$1 owner;
    private final JsonElement result;

    public SpayBillItemLoadRunnable(SpayBillHistoryItemActivity$1 owner, JsonElement result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        SpayBillHistoryItemActivity$1.onBillLoaded(owner, result);
    }
}
