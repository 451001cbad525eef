package app.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The entries of the licence stored on the phone, read only when its signature verifies. */
final class EntryList {
    private final List<String> entries;

    private EntryList(List<String> entries) {
        this.entries = entries;
    }

    /** The stored licence's entries, or null when there is no licence that verifies with the key. */
    static EntryList loadEntries(Context context, PublicKey publicKey) {
        String data = LicenseCheckTask.readStoredLicense(context, publicKey);
        if (data == null) {
            return null;
        }
        try {
            JSONObject licence = new JSONObject(data);
            List<String> names = new ArrayList<>();
            Iterator<String> keys = licence.keys();
            while (keys.hasNext()) {
                names.add(keys.next());
            }
            return new EntryList(names);
        } catch (JSONException e) {
            return null;
        }
    }

    List<String> getEntries() {
        return entries;
    }
}
