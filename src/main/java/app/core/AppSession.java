package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/** The app's session: a single instance that keeps the error sources registered with it. */
public class AppSession {
    private static AppSession instance;
    private final Set<ApiError.ErrorDetail> registered = new LinkedHashSet<>();

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public synchronized void register(ApiError.ErrorDetail detail) {
        registered.add(detail);
    }

    /** Whether keys have been registered with the session (MainApplication.registerKeys). */
    public synchronized boolean isActive() {
        return !registered.isEmpty();
    }
}
