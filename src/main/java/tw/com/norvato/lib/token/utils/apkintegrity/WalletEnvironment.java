package tw.com.norvato.lib.token.utils.apkintegrity;

import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;

/**
 * The key stores the wallet can keep its keys in: the platform's AndroidKeyStore (primary) or a
 * software provider of AES/GCM (secondary). WalletManager reports an error when neither is there.
 */
public final class WalletEnvironment {

    private WalletEnvironment() {
    }

    public static boolean isPrimaryAvailable() {
        return Security.getProvider("AndroidKeyStore") != null;
    }

    public static boolean isSecondaryAvailable() {
        try {
            return Cipher.getInstance("AES/GCM/NoPadding") != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** Loads the providers once, so that the checks and the wallet's first use see them. */
    public static void prepare() {
        for (Provider provider : Security.getProviders()) {
            provider.getServices();
        }
    }
}
