package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The licensed manager's local settings, kept in the app's private preferences. */
public class RecordLoader {
    final SharedPreferences preferences;

    public RecordLoader(Context context) {
        this.preferences = context.getSharedPreferences("session_settings", Context.MODE_PRIVATE);
    }

}
