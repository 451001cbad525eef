/*
 * Keeps one shared SharedPreferences handle and its editor, created by the first getInstance call.
 * Later calls return that same object and ignore their Context argument. hasKey and clear both act
 * on that one store.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static AppPreferences instance;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    public void clear() {
        // apply writes to disk asynchronously, but the cleared state is visible in memory as soon
        // as this returns.
        editor.clear().apply();
    }
}
