package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

/** A JSON array of the {@link Document2} models; reads never throw, a missing entry is null. */
public class JsonArray {

    final JSONArray json;

    public JsonArray() {
        this.json = new JSONArray();
    }

    /** Parses text as a JSON array; text that is none raises a {@link app.util.UtilRuntimeException}. */
    public JsonArray(String text) {
        try {
            this.json = new JSONArray(text);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new app.util.UtilRuntimeException(e);
        }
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

    /** The value at the index as it is stored (objects and arrays wrapped), or null when there is none. */
    public Object getValue(int index) {
        return Document2.wrap(json.opt(index));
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
