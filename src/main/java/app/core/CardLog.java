/*
 * Builds a CardLog from JSON text that holds a transaction list under txns and a recharge under
 * recharge. It never throws: text that is not a JSON object gives a log with both fields null, and
 * each field stays null on its own if its key is missing or fails to parse.
 */
package app.core;

import org.json.JSONObject;

public final class CardLog {
    public CardTxn[] txns;
    public CardRecharge recharge;

    public static CardLog parseLog(String json) {
        CardLog log = new CardLog();

        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            return log;
        }

        try {
            log.txns = CardTxn.parseTransactions("" + object.getString("txns"));
        } catch (Exception ignored) {
        }

        try {
            log.recharge = CardRecharge.parseRecharge("" + object.getString("recharge"));
        } catch (Exception ignored) {
        }

        return log;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
