package app.core;

import android.content.Context;

import java.security.PublicKey;
import java.security.SecureRandom;

/**
 * A fresh AES key for one request to the certificate store, together with the same key encrypted
 * for the store with the root certificate's public key.
 */
final class SessionKey {
    final byte[] key;
    final byte[] wrappedKey;

    private SessionKey(byte[] key, byte[] wrappedKey) {
        this.key = key;
        this.wrappedKey = wrappedKey;
    }

    static SessionKey create(Context context, PublicKey rootKey) {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return new SessionKey(key, KeystoreCipher.encrypt(rootKey, key));
    }
}
