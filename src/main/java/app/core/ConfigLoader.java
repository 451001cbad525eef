/*
 * Lazily built singleton that reads a JSON list of PartnerInfo records from an app asset with Gson
 * and maps each partnerId to its partnerChName. The constructor fills the map before getInstance
 * returns, so every lookup sees the loaded data. A failure inside the read is caught and sent to
 * Crashlytics, leaving any entries added before it. Progress and lookups are logged through
 * CrashLogger with strings restored by decode.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ConfigLoader {
    private static ConfigLoader instance = null;
    /**
     * XOR key shared by every decode call.
     */
    private static long decodeKey = 1202493972681609059L;
    private Context context;
    private HashMap<String, String> entries = new HashMap<>();

    private ConfigLoader(Context context) {
        this.context = context;
        loadEntries();
    }

    /**
     * Synchronized so concurrent first calls build only one instance; the Context passed on later
     * calls is ignored.
     */
    public static synchronized ConfigLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigLoader(context);
        }
        return instance;
    }

    private void loadEntries() {
        BufferedReader reader = null;
        CrashLogger.logCrashWithIds(decode(new char[]{}).intern());
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("")));

            Gson deserializer = new Gson();
            Type listType = new TypeToken<List<PartnerInfo>>() {}.getType();
            List<PartnerInfo> partnerList = (List<PartnerInfo>) deserializer.fromJson(reader, listType);

            // A repeated partnerId overwrites the earlier entry, so the last record wins.
            for (Iterator<PartnerInfo> iterator = partnerList.iterator(); iterator.hasNext();) {
                PartnerInfo partnerInfo = iterator.next();
                entries.put(partnerInfo.partnerId, partnerInfo.partnerChName);
            }
        } catch (Exception e) {
            Crashlytics.logException(new Exception(decode(new char[]{}).intern() + e.getMessage()));
        } finally {
            // Closing in finally releases the asset stream even when parsing throws.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        CrashLogger.logCrashWithIds(decode(new char[]{}).intern());
    }

    /**
     * Returns null for a null or empty key or an unknown one; only a non-empty key is logged,
     * together with its result.
     */
    public String lookup(String key) {
        String value = null;

        if (!TextUtils.isEmpty(key)) {
            value = entries.get(key);
            CrashLogger.logCrashWithIds(new StringBuilder()
                    .append(decode(new char[]{}).intern())
                    .append(key)
                    .append(decode(new char[]{}).intern())
                    .append(value)
                    .toString());
        }
        return value;
    }

    // Restores an obfuscated string: the first char seeds the XOR mask applied to the rest.
    private static String decode(char[] encoded) {
        char seed = encoded[0];
        // One char shorter than the input, because the first char only carries the seed.
        char[] decoded = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; i++) {
            // The operands widen to long, so the mask is i times the seed XOR decodeKey, and the
            // char cast keeps the low 16 bits.
            decoded[i - 1] = (char) (encoded[i] ^ i * seed ^ decodeKey);
        }
        return new String(decoded);
    }
}
