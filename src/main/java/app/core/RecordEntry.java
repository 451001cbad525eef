/*
 * Parses a JSON array of objects into entries with four string fields, date, type, hour and min.
 * Each field is read on its own, so a missing key leaves only that field null.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordEntry {
    public String date;
    public String type;
    public String hour;
    public String min;

    /**
     * Text that is not a JSON array throws JSONException unchecked and undeclared;
     * ChtIdQuery.getRecords catches it and returns null.
     */
    public static RecordEntry[] parseRecords(String record) {
        try {
            JSONArray array = new JSONArray(record);
            List<RecordEntry> list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    RecordEntry item = new RecordEntry();
                    try {
                        item.date = obj.getString("date");
                    } catch (Exception e) {
                    }
                    try {
                        item.type = obj.getString("type");
                    } catch (Exception e2) {
                    }
                    try {
                        item.hour = obj.getString("hour");
                    } catch (Exception e3) {
                    }
                    try {
                        item.min = obj.getString("min");
                    } catch (Exception e4) {
                    }
                    list.add(item);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
            return list.toArray(new RecordEntry[0]);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
