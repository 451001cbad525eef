/*
 * Runnable that carries a JsonElement result and its SpayQueryActivity$4 owner; run passes both
 * unchanged to the static callRefreshList.
 */
package app.core;
import com.google.gson.JsonElement;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity$4;

public class SpayQueryResultRunnable implements Runnable {
    private final SpayQueryActivity$4 owner;
    private final JsonElement result;

    public SpayQueryResultRunnable(SpayQueryActivity$4 owner, JsonElement result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        SpayQueryActivity$4.callRefreshList(owner, result);
    }
}
