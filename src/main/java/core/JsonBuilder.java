package core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the JSON object text that a screen is handed in its intent.
 */
public class JsonBuilder {
    private JsonObject object = new JsonObject();

    public JsonBuilder parse(String json) {
        this.object = new JsonParser().parse(json).getAsJsonObject();
        return this;
    }

    public JsonObject build() {
        return object;
    }
}
