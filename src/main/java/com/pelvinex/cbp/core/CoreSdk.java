package com.pelvinex.cbp.core;

import android.content.Context;

import com.pelvinex.cbp.keystore.SecureKeyManager;
import com.pelvinex.cbp.sdk.storage.DatabaseHelper;

/**
 * What the SDK keeps on the device, as a whole.
 */
public final class CoreSdk {

    private CoreSdk() {
    }

    /** Forgets every token, setting and stored key: the SDK starts over. */
    public static void reset(Context context) {
        DatabaseHelper.getInstance(context).reset();
        SecureKeyManager.getInstance().clearStoredElements(context);
    }
}
