/*
 * Callback set for wallet errors, messages, result-listener registration, session changes and
 * progress percentages.
 */
package app.core;

interface WalletCallbacks {
    void onError(int i);

    void onMessage(String message, String ok);

    void onListenerSet(WalletResult listener);

    void onSessionChanged(SecureElementCallback host);

    void onProgress(int percent);
}
