/*
 * Builds a transaction history from a JSON string that holds a txns array and a recharge object,
 * using the item and summary parsers.
 */
package app.core;

import org.json.JSONObject;

public final class TxnHistory {
    public TxnItem txns[];
    public TxnSummary recharge;

    public TxnHistory() {
    }

    public static TxnHistory fromJson(String data) {
        TxnHistory his=new TxnHistory();
        JSONObject js=null;
        try {
            js = new JSONObject(data);
        } catch (Exception e) {
            e.printStackTrace();
            return his;
        }

        try {
            // The value is read as text and parsed again. Any failure leaves only that field null,
            // and recharge is still tried.
            String str = js.getString("txns");
            his.txns = TxnItem.fromJsonArray("" + str);
        } catch (Exception e) {
        }
        try {
            String str = js.getString("recharge");
            his.recharge = TxnSummary.fromJson("" + str);
        } catch (Exception e) {
        }
        return his;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
