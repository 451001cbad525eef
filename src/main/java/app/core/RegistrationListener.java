package app.core;

import android.content.Context;

/**
 * Registers the phone for the push inbox: it fetches the app's push token and tells the callback
 * whether the inbox can receive messages, or why the registration failed.
 */
final class RegistrationListener implements Runnable {
    /** The name that Firebase gives the app's default instance. */
    private static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private final PaymentListener callback;

    RegistrationListener(Context context, PaymentListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String token = new FirebaseTokenFetcher(DEFAULT_APP_NAME).fetchInstanceToken();
            callback.onToggle(token != null && !token.isEmpty());
        } catch (RuntimeException e) {
            callback.onMessage(String.valueOf(e.getMessage()));
        }
    }
}
