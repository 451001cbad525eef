package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads values out of JSON objects.
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    /** The member's value as a string; an empty string when the member is missing or null. */
    public static String getString(JsonObject object, String key) {
        if (object == null || key == null) {
            return "";
        }
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
