/*
 * Runnable that captures a RedeemModActivity$2 and a JSONArray and, when run, passes both to the
 * static RedeemModActivity$2.updateList.
 */
package app.core;

import org.json.JSONArray;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$2;

public class RedeemModListRunnable implements Runnable {

    private final JSONArray fields;

    private final RedeemModActivity$2 querySQL;

    public RedeemModListRunnable(RedeemModActivity$2 querySQL, JSONArray fields) {
        this.querySQL = querySQL;
        this.fields = fields;
    }

    @Override
    public void run() {
        RedeemModActivity$2.updateList(
                this.querySQL,
                this.fields
        );
    }
}
