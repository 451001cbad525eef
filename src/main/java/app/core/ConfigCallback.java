/*
 * Receives the outcome of key generation for MainApplication: on success it writes an info line
 * through CrashLogger, and on failure it sends the exception to Crashlytics.
 */
package app.core;

import com.crashlytics.android.Crashlytics;

import tw.com.galvonex.guardians.KeyGenerateException;

/** Hears how the key generation that the application starts ends. */
class ConfigCallback implements KeyGenerateCallback {
    final MainApplication mainApp;

    ConfigCallback(MainApplication mainApplication) {
        this.mainApp = mainApplication;
    }

    @Override
    public void onSuccess() {
        CrashLogger.logInfo("key generated");
    }

    @Override
    public void onError(KeyGenerateException exception) {
        // The failure is only logged here; nothing is rethrown or passed back to the application.
        Crashlytics.logException(exception);
    }
}
