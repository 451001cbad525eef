package app.core;

import org.json.JSONObject;

/**
 * Receives either a code and message or a JSON body, each paired with the request's callback.
 */
public interface ResponseListener {
    void onResult(int result, String message, Request.Callback callback);

    void onJson(JSONObject jsonObject, Request.Callback callback);
}
