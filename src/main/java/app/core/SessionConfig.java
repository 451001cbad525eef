/*
 * Holds one session configuration as a map of four string entries (id, name, items and a
 * serialized session record), whose map keys are decoded once at class load by decryptString from
 * the tables that initTables fills. The constructor stores each value as a string. getSession and
 * getItems parse those strings back into JsonRecord2 and TaggedRecord objects on every call.
 * setValue coerces a value to the session's type and writes the re-serialized record back. toJson
 * and fromJson round-trip the whole map through a JSON object. The static counter fields are
 * shared by every instance and call.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SessionConfig {
    /**
     * Tables and offsets filled by initTables and read only by decryptString; cipherShorts is read
     * only on paths where cipherBytes is null.
     */
    private static byte[] cipherBytes = null;
    private static int cipherOffset = 0;
    private static short[] cipherShorts = null;
    private static int indexBase = 0;
    private static int keyOffset = 0;
    // Counters driven by the obfuscated control flow; stateA stays even and stateB odd.
    private static int stateA = 0;
    private static int stateB = 1;
    public static String typeKey;

    public static String nameKey;

    public static String idKey;

    public static String itemsKey;

    public static String sessionKey;

    static {
        // Must come before the five key assignments, because decryptString reads the tables and
        // offsets set here.
        initTables();
        typeKey = decryptString((byte) 0, 1896891625, (short) 0, -125783285, -63).intern();
        nameKey = decryptString((byte) 0, 1896891625, (short) 0, -125783280, -63).intern();
        idKey = decryptString((byte) 0, 1896891628, (short) 0, -125783273, -63).intern();
        itemsKey = decryptString((byte) 0, 1896891640, (short) 0, -125783269, -63).intern();
        sessionKey = decryptString((byte) 0, 1896891642, (short) 0, -125783259, -63).intern();
        int i = (stateB + 37) % 128;
        stateA = i;
        if (i % 2 != 0) {
        }
    }

    /**
     * A constructed instance always holds all four keys, since the constructor either stores every
     * entry or throws.
     */
    private HashMap<String, String> values = new HashMap<>();

    public SessionConfig(String id, String name, String items, RecordSource sourceRecord) {
        try {
            // String concatenation turns a null argument into the text "null" rather than storing
            // a null value, so later reads never see null from this map.
            this.values.put(idKey, "" + id);
            this.values.put(this.nameKey, "" + name);
            this.values.put(this.itemsKey, "" + items);
            JsonRecord2 jsonRecord2 = new JsonRecord2(sourceRecord, "");
            this.values.put(this.sessionKey, "" + jsonRecord2.toJson());
        } catch (Exception exc) {
            // Any failure, including a checked one from JsonRecord2, leaves the constructor
            // unchanged, so no half-filled instance is returned.
            throw rethrow(exc);
        }
    }

    public JsonRecord2 getSession() {
        int i = (stateA + 109) % 128;
        stateB = i;
        JsonRecord2 jsonRecord2 = null;
        // Each call parses a fresh JsonRecord2, so edits to the returned object are lost unless
        // written back as setValue does.
        String it = this.values.get(this.sessionKey);
        if (i % 2 == 0) {
            int i1 = 32 / 0;
        }
        // An empty stored string yields null. A parse failure prints the trace and also returns
        // null.
        if (!it.equalsIgnoreCase("")) {
            try {
                jsonRecord2 = JsonRecord2.fromJson(it);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        int i2 = (stateB + 115) % 128;
        stateA = i2;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return jsonRecord2;
    }

    public void setValue(Object value) {
        JsonRecord2 session = getSession();
        if (session != null) {
            int i = (stateA + 69) % 128;
            stateB = i;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // The session record's name picks the coercion. If no type matches, the record is
            // still re-serialized below with its value unchanged.
            if (RecordSource.DOUBLE.matches(session.getName())) {
                double valued = 0.0d;
                try {
                    valued = Double.parseDouble(String.valueOf(value));
                } catch (Exception exc) {
                }
                // Unparseable input keeps the 0.0 default, so "abc" stores "0.0", while the
                // integer 7 becomes "7.0".
                session.setValue("" + valued);
            } else if (!RecordSource.INTEGER.matches(session.getName())) {
                if (RecordSource.STRING.matches(session.getName())) {
                    String valued2 = "";
                    try {
                        valued2 = String.valueOf(value);
                    } catch (Exception exc3) {
                    }
                    session.setValue("" + valued2);
                }
            } else {
                int i5 = (stateA + 17) % 128;
                stateB = i5;
                if (i5 % 2 == 0) {
                }
                int valued4 = 0;
                try {
                    // parseInt rejects decimals, so a value of 3.5 falls back to 0 and stores "0".
                    valued4 = Integer.parseInt(String.valueOf(value));
                } catch (Exception exc5) {
                }
                session.setValue("" + valued4);
            }
            try {
                // Writing the record back is what makes the change visible to later getSession and
                // toJson calls.
                this.values.put(this.sessionKey, "" + session.toJson());
            } catch (Exception e) {
                throw rethrow(e);
            }
        }
    }

    public List<TaggedRecord> getItems() {
        int i = 2 % 2;
        List<TaggedRecord> items = new ArrayList<>();
        String it = this.values.get(this.itemsKey);
        // With an empty items string the method returns an empty list, never null.
        if (!it.equalsIgnoreCase("")) {
            try {
                JSONArray jsonArray = new JSONArray(it);
                int i2 = 0;
                while (true) {
                    if (!(i2 < jsonArray.length())) {
                        break;
                    }
                    int i3 = (stateA + 25) % 128;
                    stateB = i3;
                    if (i3 % 2 == 0) {
                    }
                    // Each array element is turned back into text and parsed on its own. An
                    // exception stops the loop but keeps the items already added.
                    items.add(TaggedRecord.fromJson2(jsonArray.get(i2).toString()));
                    i2++;
                    int i4 = (stateB + 19) % 128;
                    stateA = i4;
                    if (i4 % 2 != 0) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    public String getName() {
        int i = (stateB + 9) % 128;
        stateA = i;
        if (i % 2 != 0) {
            String str = this.values.get(this.nameKey);
            int length = ((Object[]) null).length;
            return str;
        }
        return this.values.get(this.nameKey);
    }

    public String toJson() {
        // The JSON object carries the same four keys, so fromJson can read its output back.
        JSONObject jSONObject = new JSONObject(this.values);
        String json = jSONObject.toString();
        int i = (stateA + 21) % 128;
        stateB = i;
        int i2 = i % 2;
        return json;
    }

    public static SessionConfig fromJson(String data) {
        JSONObject jSONObject;
        String id = "";
        try {
            jSONObject = new JSONObject(data);
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
        try {
            // A missing or non-string id is tolerated and leaves id as the empty string. The other
            // three keys are required.
            id = jSONObject.getString(idKey);
        } catch (Exception e) {
        }
        SessionConfig sessionConfig;
        try {
            // Only the parsed session record's name reaches RecordSource.fromName, and the
            // constructor builds a new record from that source. Any missing key or bad session
            // JSON returns null.
            sessionConfig = new SessionConfig(id, jSONObject.getString(nameKey), jSONObject.getString(itemsKey), RecordSource.fromName(JsonRecord2.fromJson(jSONObject.getString(sessionKey)).getName()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        int i2 = (stateB + 105) % 128;
        stateA = i2;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return sessionConfig;
    }

    static void initTables() {
        // Together with the tableBase arguments in the static block, this base gives small indices
        // into cipherBytes. For the first key, 125783285 + -125783285 = 0.
        indexBase = 125783285;
        cipherBytes = new byte[]{-57, -5, -32, -7, 15, -55, -8, 12, 19, -27, -7, 15, -58, -16, 14, 1, -52, 1, 13, -15, 15, -8, 12, -17, 17, -15, -52, -11, -9, 37, -26, -4, -3, 1, 15, -13};
        cipherOffset = 62;
        keyOffset = -1896891528;
    }

    // Decodes an obfuscated string from the cipher tables.
    private static String decryptString(byte mask, int indexSeed, short cipherXor, int tableBase, int tableOffset) {
        StringBuilder target = new StringBuilder();
        // With the values from initTables, 62 + -63 = -1, so each call in the static block reads
        // its length from the table instead.
        int length = cipherOffset + tableOffset;
        boolean useShort;
        if (length == -1) {
            useShort = true;
        } else {
            useShort = false;
            int stateA1 = (stateB + 81) % 128;
            stateA = stateA1;
            if (stateA1 % 2 == 0) {
            }
        }
        if (useShort) {
            if (cipherBytes != null) {
                int stateB2 = (stateA + 3) % 128;
                stateB = stateB2;
                if (stateB2 % 2 == 0) {
                }
                // The entry at indexBase + tableBase, plus cipherOffset and cast to byte, gives
                // the number of characters to produce.
                length = (byte) (cipherBytes[indexBase + tableBase] + cipherOffset);
            } else {
                length = (short) (cipherShorts[indexBase + tableBase] + cipherOffset);
                int stateA2 = (stateB + 111) % 128;
                stateA = stateA2;
                if (stateA2 % 2 == 0) {
                }
            }
        }
        if (length > 0) {
            // Together with the increment below, this points at the last entry of the block that
            // follows the length entry. The loop then walks backward, reading length - 1 entries
            // for the characters after the first.
            int index = ((tableBase + length) - 2) + indexBase;
            if (useShort) {
                index++;
            }
            // The first character comes from the seed alone. Each later character is the previous
            // one plus the next table entry after cipherXor and mask are applied.
            char key = (char) (keyOffset + indexSeed);
            target.append(key);
            int i5 = 1;
            while (true) {
                if (i5 >= length) {
                    break;
                }
                int stateB4 = (stateA + 71) % 128;
                stateB = stateB4;
                if (stateB4 % 2 == 0) {
                    int i6 = 33 / 0;
                }
                if (cipherBytes == null) {
                    key = (char) ((((short) (cipherShorts[index] + cipherXor)) ^ mask) + key);
                    index--;
                } else {
                    key = (char) ((((byte) (cipherBytes[index] + cipherXor)) ^ mask) + key);
                    index--;
                }
                target.append(key);
                i5++;
                int stateA5 = (stateB + 31) % 128;
                stateA = stateA5;
            }
        }
        return target.toString();
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast does no check and checked exceptions leave
        // without being declared. Callers write "throw rethrow(e)" so the compiler treats the call
        // as ending the block.
        throw (T) thrown;
    }
}
