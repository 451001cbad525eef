/*
 * Builds a TransitLog from JSON text that holds a transaction list under txns and a recharge under
 * recharge, using the transit record types that also carry a location name. It never throws: text
 * that is not a JSON object gives both fields null, and each field stays null on its own if its
 * key is missing or fails to parse.
 */
package app.core;

import org.json.JSONObject;

public final class TransitLog {
    public TransitTxn[] txns;
    public TransitRecharge recharge;

    public static TransitLog parseLog(String json) {
        TransitLog log = new TransitLog();

        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            return log;
        }

        try {
            log.txns = TransitTxn.parseTransactions("" + object.getString("txns"));
        } catch (Exception ignored) {
        }

        try {
            log.recharge = TransitRecharge.parseRecharge("" + object.getString("recharge"));
        } catch (Exception ignored) {
        }

        return log;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
