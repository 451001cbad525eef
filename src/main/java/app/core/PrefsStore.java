package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import tw.com.galvonex.guardians.RetrieveKeyException;

/**
 * The key manager's store: each value is kept encrypted by {@link CipherBridge} in the app's
 * private preferences, under the name that CipherBridge derives from the key's own name.
 */
final class PrefsStore {
    final SharedPreferences cache;

    PrefsStore(Context context) {
        this.cache = context.getSharedPreferences("key_store", Context.MODE_PRIVATE);
    }

    /** The value kept under the name, or null when there is none or it can't be read. */
    StringBuffer readKey(String name) {
        try {
            String stored = cache.getString(CipherBridge.decryptString(name), null);
            if (stored == null) {
                return null;
            }
            byte[] plain = CipherBridge.decryptBytes(Base64.decode(stored, Base64.NO_WRAP));
            return plain == null ? null : new StringBuffer(new String(plain, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Keeps every value of the map under its name; true once all of them are written. */
    boolean loadKeys(ArrayMap<String, StringBuffer> keys) throws RetrieveKeyException {
        try {
            SharedPreferences.Editor editor = cache.edit();
            for (int i = 0; i < keys.size(); i++) {
                byte[] sealed = CipherBridge.encryptBytes(keys.valueAt(i).toString().getBytes(StandardCharsets.UTF_8));
                editor.putString(CipherBridge.decryptString(keys.keyAt(i)), Base64.encodeToString(sealed, Base64.NO_WRAP));
            }
            return editor.commit();
        } catch (Exception e) {
            throw new RetrieveKeyException(e);
        }
    }
}
