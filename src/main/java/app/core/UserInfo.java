package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** The holder that a verified licence names. */
public class UserInfo {
    public final String pin;

    public UserInfo(String pin) {
        this.pin = pin;
    }

    /** Reads the licence text (a JSON object); null when it is not one. */
    static UserInfo parse(String licence) {
        if (licence == null) {
            return null;
        }
        try {
            return new UserInfo(new JSONObject(licence).optString("pin", ""));
        } catch (JSONException e) {
            return null;
        }
    }
}
