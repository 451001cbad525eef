/*
 * Parses a JSON array of transaction objects into TxnItem instances, reading each field
 * separately.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TxnItem extends TxnBase {
    public TxnItem() {
    }

    public static TxnItem[] fromJsonArray(String data) throws JSONException {
        // A string that is not a JSON array throws JSONException to the caller; after this point
        // failures are caught for each element.
        JSONArray ja = new JSONArray(data);
        List<TxnItem> txns = new ArrayList<>();

        for(int i = 0; i < ja.length(); ++i) {
            try {
                // An element that is not an object is logged and skipped, so the result can be
                // shorter than the input array.
                JSONObject jb = ja.getJSONObject(i);
                TxnItem t = new TxnItem();
                // Each field is read in its own try, so a missing or non-numeric key keeps that
                // field at zero without losing the others. For example, {"pid":3} gives pid 3 and
                // every other field 0.
                try {
                    t.afterTxn = jb.getInt("afterTxn");
                } catch (Exception ignored) {
                    ;
                }

                try {
                    t.pid = jb.getInt("pid");
                } catch (Exception ignored) {
                    ;
                }

                try {
                    t.sid = jb.getInt("sid");
                } catch (Exception ignored) {
                    ;
                }

                try {
                    t.txnAmt = jb.getInt("txnAmt");
                } catch (Exception ignored) {
                    ;
                }

                try {
                    t.dateInMillisec = jb.getLong("dateInMillisec");
                } catch (Exception ignored) {
                    ;
                }

                txns.add(t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty input array gives an empty result array, not null.
        return (TxnItem[])txns.toArray(new TxnItem[0]);
    }
}
