/*
 * Parses one JSON object into a TxnSummary, which adds subType to the TxnBase fields.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class TxnSummary extends TxnBase {
    public int subType = 0;

    public TxnSummary() {
    }

    public static TxnSummary fromJson(String data) throws JSONException {
        // Input that is not a JSON object throws JSONException to the caller; after this point,
        // exceptions from individual fields are swallowed.
        JSONObject o = new JSONObject(data);
        TxnSummary instance = null;

        try {
            instance = new TxnSummary();

            // Each key is read on its own, and a missing or non-numeric value keeps its default of
            // zero. For example, an object with only subType 2 gives subType 2 and zero for
            // everything else.
            try {
                instance.afterTxn = o.getInt("afterTxn");
            } catch (Exception ignored) {
                ;
            }

            try {
                instance.pid = o.getInt("pid");
            } catch (Exception ignored) {
                ;
            }

            try {
                instance.sid = o.getInt("sid");
            } catch (Exception ignored) {
                ;
            }

            try {
                instance.txnAmt = o.getInt("txnAmt");
            } catch (Exception ignored) {
                ;
            }

            try {
                instance.subType = o.getInt("subType");
            } catch (Exception ignored) {
                ;
            }

            try {
                instance.dateInMillisec = o.getLong("dateInMillisec");
            } catch (Exception ex) {
                ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // instance is assigned before any field is read, so a non-null summary comes back whenever
        // the string parses as a JSON object.
        return instance;
    }
}
