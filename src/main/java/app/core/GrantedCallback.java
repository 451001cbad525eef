package app.core;

/** Told when the asked permissions are granted. */
public interface GrantedCallback {
    void onGranted();
}
