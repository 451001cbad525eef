package app.core;

/** Told when an asked permission is denied. */
public interface DeniedCallback {
    void onDenied();
}
