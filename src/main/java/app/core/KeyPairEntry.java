/*
 * Holds a key pair together with a timestamp. Equality and hashing cover the timestamp and both
 * keys. Each key can also be rendered as URL-safe Base64 text.
 */
package app.core;

import android.util.Base64;

import java.security.KeyPair;

final class KeyPairEntry
{
    /**
     * Part of equality and hashing, so two entries with the same keys but different timestamps are
     * not equal.
     */
    final long timestamp;
    private final KeyPair keyPair;

    KeyPairEntry(final KeyPair keyPair, final long timestamp) {
        this.keyPair = keyPair;
        this.timestamp = timestamp;
    }

    final KeyPair getKeyPair() {
        return this.keyPair;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof KeyPairEntry)) {
            return false;
        }
        final KeyPairEntry keyPairEntry = (KeyPairEntry)o;
        return this.timestamp == keyPairEntry.timestamp && this.keyPair.getPublic().equals(keyPairEntry.keyPair.getPublic()) && this.keyPair.getPrivate().equals(keyPairEntry.keyPair.getPrivate());
    }

    @Override
    public final int hashCode() {
        return HashUtil.hash(this.keyPair.getPublic(), this.keyPair.getPrivate(), this.timestamp);
    }

    final String getEncodedPublicKey() {
        // Flags 11 combine NO_PADDING, NO_WRAP and URL_SAFE, so the result is one line with no
        // trailing '=' characters.
        return Base64.encodeToString(this.keyPair.getPublic().getEncoded(), 11);
    }

    final String getEncodedPrivateKey() {
        return Base64.encodeToString(this.keyPair.getPrivate().getEncoded(), 11);
    }
}
