/*
 * Parses one recharge record from a JSON object into the fields inherited from CardTxnBase plus
 * subType. Only text that is not a JSON object throws. Each key (afterTxn, pid, sid, txnAmt,
 * subType, dateInMillisec) is read in its own try, so a missing or mistyped key leaves that field
 * at 0 or an empty string.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardRecharge extends CardTxnBase {
    public int subType = 0;

    public static CardRecharge parseRecharge(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        CardRecharge recharge = new CardRecharge();

        try {
            recharge.afterTxn = object.getInt("afterTxn");
        } catch (Exception ignored) {
        }

        try {
            recharge.pid = "" + object.getString("pid");
        } catch (Exception ignored) {
        }

        try {
            recharge.sid = "" + object.getString("sid");
        } catch (Exception ignored) {
        }

        try {
            recharge.txnAmount = object.getInt("txnAmt");
        } catch (Exception ignored) {
        }

        try {
            recharge.subType = object.getInt("subType");
        } catch (Exception ignored) {
        }

        try {
            recharge.dateInMillis = object.getLong("dateInMillisec");
        } catch (Exception ignored) {
        }

        return recharge;
    }
}
