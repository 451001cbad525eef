/*
 * Parses one recharge record, including subType and locationName, from a JSON object. Only text
 * that is not a JSON object throws. Each key is read in its own try, so a missing or mistyped key
 * leaves that field at the 0 or empty-string default.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransitRecharge extends TxnRecordBase {
    public int subType = 0;

    public static TransitRecharge parseRecharge(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        TransitRecharge recharge = new TransitRecharge();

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

        try {
            recharge.locationName = object.getString("locationName");
        } catch (Exception ignored) {
        }

        return recharge;
    }
}
