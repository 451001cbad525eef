package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.UtilRuntimeException;

/** A JSON array of the {@link Document2} models; reads never throw, a missing entry is null. */
public class JsonArray {

    final JSONArray json;

    public JsonArray() {
        this.json = new JSONArray();
    }

    public JsonArray(String text) {
        try {
            this.json = new JSONArray(text);
        } catch (JSONException | NullPointerException e) {
            throw new UtilRuntimeException(e);
        }
    }

    JsonArray(JSONArray json) {
        this.json = json;
    }

    public JsonArray add(Object value) {
        json.put(Document2.unwrap(value));
        return this;
    }

    public Object get(int index) {
        return Document2.wrap(json.opt(index));
    }

    public Object remove(int index) {
        return Document2.wrap(json.remove(index));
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
