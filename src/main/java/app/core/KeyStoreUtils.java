/*
 * Builds an in-memory certificate store: createEmptyKeyStore makes an empty keystore of the
 * platform default type, and addCertificate stores trusted certificates in it by alias. Both
 * methods swallow checked exceptions, so callers get null from creation and a silent no-op from a
 * failed add.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

public final class KeyStoreUtils {
    @Nullable
    public static KeyStore createEmptyKeyStore() {
        try {
            String defaultType = KeyStore.getDefaultType();
            (new Object[1])[0] = defaultType;
            KeyStore keyStore = KeyStore.getInstance(defaultType);
            // Loading from a null stream with a null password sets up an empty store; without this
            // load, later setCertificateEntry calls throw KeyStoreException.
            keyStore.load(null, null);
            (new Object[1])[0] = keyStore.getClass();
            return keyStore;
        } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException unused) {
            return null;
        }
    }

    public static void addCertificate(@NonNull KeyStore keyStore, @NonNull String alias, @NonNull Certificate certificate) {
        try {
            // An existing trusted-certificate entry with the same alias is replaced.
            keyStore.setCertificateEntry(alias, certificate);
        } catch (KeyStoreException unused) {
        }
    }
}
