package com.pelvinex.cbp.keystore;

import android.content.Context;

import com.pelvinex.cbp.sdk.crypto.KeyType;
import com.pelvinex.cbp.sdk.facade.util.StoreAndRetrieveKeys;

/**
 * Keeps the storage keys in the app's private files, for devices whose key store is not
 * hardware-backed: one file for the data-at-rest key, one for the sensitive one.
 */
final class KeyFileStore {

    static final String DAR_FILE = "cbp_dar.key";
    static final String SDAR_FILE = "cbp_sdar.key";

    private KeyFileStore() {
    }

    static void storeDarKey(Context context, byte[] key) {
        new StoreAndRetrieveKeys(context, DAR_FILE).writeToFile(key);
    }

    static void storeSdarKey(Context context, byte[] key) {
        new StoreAndRetrieveKeys(context, SDAR_FILE).writeToFile(key);
    }

    static void deleteDarKey(Context context) {
        deleteKey(context, DAR_FILE);
    }

    static void deleteSdarKey(Context context) {
        deleteKey(context, SDAR_FILE);
    }

    static void deleteKey(Context context, String entryName) {
        StoreAndRetrieveKeys file = new StoreAndRetrieveKeys(context, entryName);
        if (file.fileExists()) {
            file.deleteFile();
        }
    }

    static boolean containsKey(Context context, String entryName) {
        return new StoreAndRetrieveKeys(context, entryName).fileExists();
    }

    static byte[] loadKey(Context context, KeyType keyType) {
        String entryName = keyType == KeyType.SDAR ? SDAR_FILE : DAR_FILE;
        return new StoreAndRetrieveKeys(context, entryName).readFileToBytes();
    }
}
