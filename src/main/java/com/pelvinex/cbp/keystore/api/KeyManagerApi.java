package com.pelvinex.cbp.keystore.api;

import android.content.Context;

/**
 * What the key manager offers beyond the crypto operations: the device key, MACs and signed
 * messages.
 */
public interface KeyManagerApi {

    /** A MAC over data with the key of the given id. */
    byte[] computeMac(Context context, byte[] keyId, byte[] data);

    /** The device's key (its signing certificate). */
    byte[] loadDeviceKey(Context context);

    /** The message signed with the device key. */
    byte[] signMessage(Context context, String message);
}
