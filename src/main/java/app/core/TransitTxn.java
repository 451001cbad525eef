package app.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a JSON array of transaction objects into TransitTxn records, keeping array order and
 * reading locationName as well. Text that is not a JSON array throws JSONException, and an empty
 * array gives a zero-length result. An element that is not an object is skipped after its stack
 * trace is printed, so the result can be shorter than the array. Within an element each key is
 * read on its own, so a missing or mistyped key leaves that field at 0 or an empty string.
 */
public final class TransitTxn extends TxnRecordBase {
    public static TransitTxn[] parseTransactions(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        ArrayList transactions = new ArrayList();

        for(int i = 0;i < array.length();++i) {
            try {
                JSONObject item = array.getJSONObject(i);
                TransitTxn txn = new TransitTxn();

                try {
                    txn.afterTxn = item.getInt("afterTxn");
                } catch (Exception ignored) {
                }

                try {
                    txn.pid = "" + item.getString("pid");
                } catch (Exception ignored) {
                }

                try {
                    txn.sid = "" + item.getString("sid");
                } catch (Exception ignored) {
                }

                try {
                    txn.txnAmount = item.getInt("txnAmt");
                } catch (Exception ignored) {
                }

                try {
                    txn.dateInMillis = item.getLong("dateInMillisec");
                } catch (Exception ignored) {
                }

                try {
                    txn.locationName = item.getString("locationName");
                } catch (Exception ignored) {
                }

                transactions.add(txn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return (TransitTxn[])transactions.toArray(new TransitTxn[0]);
    }
}
