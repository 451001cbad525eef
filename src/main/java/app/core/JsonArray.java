package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

/** A JSON array of the {@link Document2} models; reads never throw, a missing entry is null. */
public class JsonArray {

    final JSONArray json;

    public JsonArray() {
        this.json = new JSONArray();
    }

    JsonArray(JSONArray json) {
        this.json = json;
    }

    public JsonArray add(Object value) {
        json.put(Document2.unwrap(value));
        return this;
    }

    /** The object at the index, or null when there is none. */
    public Document2 get(int index) {
        return getDocument(index);
    }

    public Document2 getDocument(int index) {
        JSONObject value = json.optJSONObject(index);
        return value == null ? null : new Document2(value);
    }

    public String getString(int index) {
        return json.isNull(index) ? null : json.optString(index);
    }

    public String optString(int index) {
        return json.optString(index);
    }

    public int size() {
        return json.length();
    }

    public int length() {
        return json.length();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
