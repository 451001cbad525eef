package com.pelvinex.cbp.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the settings in {@link android.content.SharedPreferences}
 */
public class PreferenceStore {

    SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // MODE_PRIVATE restricts the file to this app's uid.
        preferences = context.getSharedPreferences(decode(0, 0, 0).intern(), Context.MODE_PRIVATE);
    }

    private static final String DB_KEY_NAME = "db_key_name";
    private static final String PASSCODE_HASH = "passcode_hash";
    private static final String DEVICE_CERTS_KEY = "device_certs_key";
    /** The file the device's certificates are kept in until another name is stored. */
    private static final String DEFAULT_DEVICE_CERTS = "device_certs";

    /** The name of the key that protects the SDK's database. */
    public void setDbKeyName(String dbKeyName) {
        preferences.edit().putString(DB_KEY_NAME, dbKeyName).apply();
    }

    public void savePasscodeHash(String passcodeHash) {
        preferences.edit().putString(PASSCODE_HASH, passcodeHash).apply();
    }

    /** The stored passcode hash, or null when no passcode was set. */
    public String getPasscodeHash() {
        return preferences.getString(PASSCODE_HASH, null);
    }

    /** The name the device's enrolment certificates are stored under. */
    public String getDeviceCertsKey() {
        return preferences.getString(DEVICE_CERTS_KEY, DEFAULT_DEVICE_CERTS);
    }

    private static final byte[] ENCODED = new byte[]{81, 103, 25, 23, -16, 6, -13, 16, 1, -14, 0};
    private static int stringSeed = 50;

    // Rebuilds an obfuscated string from ENCODED.
    private static String decode(int start, int length, int offset) {
        int index = offset * 3 + 4;
        int value = 115 - start * 3;
        // The output is length * 3 + 8 bytes; decode(0, 0, 0) yields 8 characters starting from
        // 115.
        length = length * 3 + 8;
        int pos = 0;
        byte[] data = ENCODED;
        byte[] out = new byte[length];
        int last = length - 1;
        if (data == null) {
            value = value + last + 1;
            index++;
        }

        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }

            ++pos;
            int delta = data[index];
            // Each step adds the ENCODED entry plus 1, reading from index offset * 3 + 4 onward.
            value = value + delta + 1;
            ++index;
        }
    }
}
