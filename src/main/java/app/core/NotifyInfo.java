/*
 * Holds notification registration values and writes them into a Document2; toString returns that
 * document's text.
 */
package app.core;

import androidx.annotation.NonNull;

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
    public Document2 newDocument()
    {
        Document2 document = new Document2();
        // Null fields are written as Document2.NULL, so all four keys appear in every document
        // rather than being left out.
        document.put("email", email == null ? Document2.NULL : email);
        document.put("notifier", notifier == null ? Document2.NULL : notifier);
        document.put("notify_id", notifyId == null ? Document2.NULL : notifyId);
        document.put("device_fingerprint",
                deviceFingerprint == null ? Document2.NULL : deviceFingerprint);
        return document;
    }
}
