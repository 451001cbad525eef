package app.core;

import android.content.Context;

/** Which partner apps (by the name in their certificate) have registered with the secure service. */
final class RegistrationStore {
    private static final String PREFS = "partner_registrations";

    private RegistrationStore() {
    }

    static boolean isRegistered(Context context, String subject) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(subject, false);
    }

    static void setRegistered(Context context, String subject, boolean registered) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(subject, registered).apply();
    }
}
