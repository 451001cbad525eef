/*
 * Stand-in for FirebaseApp (com.google.firebase), the handle of a named app on the Firebase push
 * and analytics services. The services are not rebuilt: an app is only a name, made on first use.
 * Holds only the members that the app calls.
 */
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static final Map<String, FirebaseApp> apps = new HashMap<>();

    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = apps.get(name);
        if (app == null) {
            app = new FirebaseApp(name);
            apps.put(name, app);
        }
        return app;
    }

    @Override
    public String toString() {
        return "FirebaseApp[" + name + "]";
    }
}
