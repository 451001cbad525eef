package app.core;

import androidx.annotation.NonNull;

/**
 * JSON form of the notification registration. Null fields are written as JSON null rather than
 * omitted, so every key is always present.
 */
public final class NotifyInfo extends ModelLoader.Loadable
{
    public String email;
    public String notifier;
    public String notifyId;
    public String deviceFingerprint;

    @Override
    public String toString()
    {
        return newDocument().toString();
    }

    @NonNull
    @Override
    public JsonObject newDocument()
    {
        JsonObject document = new JsonObject();
        document.put("email", email == null ? JsonObject.NULL : email);
        document.put("notifier", notifier == null ? JsonObject.NULL : notifier);
        document.put("notify_id", notifyId == null ? JsonObject.NULL : notifyId);
        document.put("device_fingerprint",
                deviceFingerprint == null ? JsonObject.NULL : deviceFingerprint);
        return document;
    }
}
