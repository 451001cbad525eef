package app.core;

import java.util.HashMap;

import org.json.JSONObject;

public class JsonRecord2 {
    private static int counter = 0;
    private static int seed = 1;
    private static String LOG_TAG;
    private static String VALUE_KEY;
    private static long cipherKey;
    private static char[] cipherTable;
    protected HashMap<String, String> fields;

    static {
        initConstants();
        LOG_TAG = decodeString(4, '\u0000', 0).intern();
        VALUE_KEY = decodeString(5, '\ue243', 4).intern();
        int step = seed + 13;
        counter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public JsonRecord2(RecordSource host, String header) {
        HashMap<String, String> map = new HashMap<>();
        this.fields = map;
        map.put(LOG_TAG, "" + host.name());
        this.fields.put(VALUE_KEY, "" + header);
    }

    public String getName() {
        counter = (seed + 105) % 128;
        String name = this.fields.get(LOG_TAG);
        counter = (seed + 105) % 128;
        return name;
    }

    public String getValue() {
        seed = (counter + 121) % 128;
        String value = this.fields.get(VALUE_KEY);
        int step = counter + 43;
        seed = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public void setValue(String value) {
        this.fields.put(VALUE_KEY, "" + value);
        counter = (seed + 9) % 128;
    }

    public static JsonRecord2 fromJson(String json) {
        JsonRecord2 record;
        try {
            JSONObject object = new JSONObject(json);
            record = new JsonRecord2(RecordSource.fromName(object.getString(LOG_TAG)), object.getString(VALUE_KEY));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        int step = seed + 117;
        counter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return record;
    }

    public String toJson() {
        String json = new JSONObject(this.fields).toString();
        counter = (seed + 85) % 128;
        return json;
    }

    private static String decodeString(int length, char key, int offset) {
        seed = (counter + 103) % 128;
        char[] chars = new char[length];
        int i = 0;
        counter = (seed + 117) % 128;
        while (i < length) {
            chars[i] = (char) (cipherTable[offset + i] ^ i * cipherKey ^ key);
            i++;
        }
        return new String(chars);
    }

    static void initConstants() {
        cipherKey = 364446894030926806L;
        cipherTable = new char[]{};
    }
}
