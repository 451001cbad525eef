/*
 * Adds a tag to the name and value record, keeping it in the same fields map under TAG_KEY, so
 * toJson writes all three keys. fromJson2 reads the tag itself and takes the name and value from
 * JsonRecord2.fromJson. toJsonArray writes a list of records as a JSON array. Failures in both
 * conversion methods are printed and turned into a null or empty result.
 */
package app.core;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaggedRecord extends JsonRecord2 {
    private static int counter = 0;
    private static int seed = 1;
    private static String TAG_KEY;
    private static long cipherKey;

    static {
        // cipherKey must be set before decodeString runs, because decodeString uses it to derive
        // TAG_KEY.
        initSeed();
        TAG_KEY = decodeString(new char[]{}).intern();
        int step = counter + 63;
        seed = step % 128;
        if (step % 2 == 0) {
            ((TaggedRecord) null).hashCode();
        }
    }

    public TaggedRecord(String tag, RecordSource host, String value) {
        super(host, value);
        this.fields.put(TAG_KEY, tag);
    }

    public static TaggedRecord fromJson2(String json) {
        TaggedRecord taggedRecord;
        try {
            JSONObject object = new JSONObject(json);
            // If fromJson returns null, the getName call below throws, the catch handles it, and
            // this method also returns null.
            JsonRecord2 sourceRecord = JsonRecord2.fromJson(json);
            taggedRecord = new TaggedRecord(object.getString(TAG_KEY), RecordSource.fromName(sourceRecord.getName()), sourceRecord.getValue());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        seed = (counter + 105) % 128;
        return taggedRecord;
    }

    public static String toJsonArray(List<TaggedRecord> list) {
        try {
            JSONArray array = new JSONArray();
            int index = 0;
            counter = (seed + 9) % 128;
            while (index < list.size()) {
                // Re-parsing each record's JSON string puts nested objects in the array instead of
                // escaped strings.
                array.put(new JSONObject(list.get(index).toJson()));
                index++;
                seed = (counter + 109) % 128;
            }
            // An empty list gives "[]"; any exception gives an empty string.
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String decodeString(char[] chars) {
        seed = (counter + 61) % 128;
        char[] decoded = StringCipher.decrypt(cipherKey, chars);
        int i = 4;
        while (i < decoded.length) {
            int step = counter + 107;
            seed = step % 128;
            if (step % 2 != 0) {
                // Each char from index 4 on is XORed with one of the first four decrypted chars,
                // chosen by i % 4, and with (i - 4) * cipherKey; for example, index 6 uses
                // decoded[2] and 2 * cipherKey.
                decoded[i] = (char) (decoded[i] ^ (decoded[i % 4] ^ (((long) (i - 4)) * cipherKey)));
                i++;
            } else {
                int shifted = i >> 5;
                decoded[i] = (char) (decoded[i] ^ decoded[i % 3] ^ shifted / cipherKey);
                i += 16;
            }
        }
        // The first four chars serve as key material and are left out of the result.
        return new String(decoded, 4, decoded.length - 4);
    }

    static void initSeed() {
        cipherKey = -5607980218435365092L;
    }
}
