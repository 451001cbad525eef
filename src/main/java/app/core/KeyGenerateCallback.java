/*
 * Receives the result of key generation, either success or a KeyGenerateException.
 */
package app.core;

import tw.com.galvonex.guardians.KeyGenerateException;

public interface KeyGenerateCallback {
    void onSuccess();
    void onError(KeyGenerateException exception);
}
