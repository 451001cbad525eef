package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

import app.util.UtilRuntimeException;

/**
 * A JSON object for the models that {@link ModelLoader} reads and writes. Unlike JSONObject it
 * throws no checked exception: text that is no JSON object raises a {@link UtilRuntimeException},
 * and a missing or null key reads as null (getString, optString, getArray, getObject) or as the
 * given default.
 */
public class Document2 {

    /** The value that is written for a JSON null. */
    public static final Object NULL = JSONObject.NULL;

    final JSONObject json;

    public Document2() {
        this.json = new JSONObject();
    }

    public Document2(String text) {
        try {
            this.json = new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            throw new UtilRuntimeException(e);
        }
    }

    public Document2(Map<?, ?> values) {
        this.json = new JSONObject(values);
    }

    Document2(JSONObject json) {
        this.json = json;
    }

    /** Wraps a value for storing: documents and arrays are stored as their JSON. */
    static Object unwrap(Object value) {
        if (value instanceof Document2) {
            return ((Document2) value).json;
        }
        if (value instanceof JsonArray) {
            return ((JsonArray) value).json;
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection<?>) value);
        }
        return value;
    }

    /** Wraps a read value: objects and arrays come back as Document2 and JsonArray. */
    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new Document2((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new JsonArray((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    public Document2 put(String key, Object value) {
        try {
            json.put(key, unwrap(value));
        } catch (JSONException e) {
            throw new UtilRuntimeException(e);
        }
        return this;
    }

    public Document2 putList(String key, Collection<?> values) {
        return put(key, values == null ? NULL : new JSONArray(values));
    }

    private boolean has(String key) {
        return json.has(key) && !json.isNull(key);
    }

    public Object get(String key) {
        return wrap(json.opt(key));
    }

    public String getString(String key) {
        return has(key) ? json.optString(key) : null;
    }

    public String optString(String key) {
        return getString(key);
    }

    public int getInt(String key) {
        return json.optInt(key);
    }

    public int getInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public int optInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public Integer optInteger(String key) {
        if (!has(key)) {
            return null;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public long getLong(String key) {
        return json.optLong(key);
    }

    public boolean getBoolean(String key) {
        return json.optBoolean(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public Document2 getObject(String key) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? null : new Document2(value);
    }

    public Document2 getJsonObject(String key) {
        return getObject(key);
    }

    public Document2 optDocument(String key) {
        return getObject(key);
    }

    public JsonArray getArray(String key) {
        JSONArray value = json.optJSONArray(key);
        return value == null ? null : new JsonArray(value);
    }

    public JsonArray optArray(String key) {
        return getArray(key);
    }

    public int length() {
        return json.length();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
