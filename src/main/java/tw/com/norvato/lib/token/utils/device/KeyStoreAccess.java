package tw.com.norvato.lib.token.utils.device;

import android.content.Intent;
import android.os.Bundle;

/**
 * Checks an intent that a service receives before its extras are read.
 */
public final class KeyStoreAccess {

    private KeyStoreAccess() {
    }

    /**
     * Unparcels the extras with this library's class loader, so that a serializable extra resolves
     * the library's own classes and a malformed bundle fails here rather than at the first read.
     */
    public static void checkIntent(Intent intent) {
        intent.setExtrasClassLoader(KeyStoreAccess.class.getClassLoader());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            extras.isEmpty();
        }
    }
}
