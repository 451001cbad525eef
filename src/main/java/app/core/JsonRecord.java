package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Record whose string fields are filled from a JSON object.
 */
public class JsonRecord extends BaseRequest {

    // Rolling state; its parity selects the branch taken in decode()
    private static int obfuscatedIndex = 0;
    private static int obfuscatedCallCount = 1;
    private static long secondaryHash = 1371433459701148433L;
    private static char[] XOR_KARRAY = {};

    public String jsonText1;
    public String jsonText2;
    public String jsonText3;
    public String jsonText4;
    public String jsonText5;
    public String jsonText6;
    public String jsonText7;
    public String jsonText8;
    public String jsonText9;
    public String jsonText10;
    public String jsonText11;
    public String jsonText12;
    public String jsonText13;
    public String jsonText14;
    public String jsonText15;
    public String jsonText16;
    public String jsonText17;
    public String jsonText18;
    public String jsonText19;
    public String jsonText20 = null;
    public String jsonText21 = null;
    public String jsonText22 = null;
    public String jsonText23 = null;
    public String jsonText24 = null;
    public String jsonText25 = null;
    public String jsonText26 = null;
    public String seenBlocks = null;
    public String cipherHolder = null;
    public String decodedResult = null;
    public String keyOffset = null;
    public String charTable = null;
    public String keyLength = null;
    public String useTable = null;
    public String emptyBytes = null;
    public String guardA = null;
    public String xorKey = null;
    public String guardC = null;
    public String guardD = null;
    public String tableReady = null;
    public String jsonText40 = null;
    public String jsonText41 = null;
    public String jsonText42 = null;
    public String jsonText43 = null;
    public String jsonText44 = null;
    public String jsonText45 = null;
    public String jsonText46 = null;
    public String jsonText47 = null;
    public String jsonText48 = null;
    public String jsonText49 = null;
    public String jsonText50 = null;
    public String jsonText51 = null;
    public String jsonText52 = null;
    public String jsonText53 = null;
    public String jsonText54 = null;
    public String jsonText55 = null;
    public String jsonText56 = null;

    public JsonRecord() {
        // Empty until parsed; compared in verify()
        this.jsonText51 = "";
    }

    /**
     * Returns whether jsonText51 matches an encoded constant, ignoring case.
     */
    public boolean verify() {
        obfuscatedIndex = (obfuscatedCallCount + 35) % 128;
        String expected = decode(4, '\ub01c', 0);
        if (jsonText51.equalsIgnoreCase(expected.intern())) {
            obfuscatedIndex = (obfuscatedCallCount + 37) % 128;
            obfuscatedCallCount = (obfuscatedIndex + 123) % 128;
            return true;
        }
        return false;
    }

    /**
     * Parses a JSON string into a JsonRecord instance.
     */
    public static JsonRecord parse(String content) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(content);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        JsonRecord record = new JsonRecord();
        
        try {
            record.seenBlocks = "" + jsonObject.getString(decode(5, '\0', 4).intern());
        } catch (Exception ignored) {}
        try {
            record.cipherHolder = "" + jsonObject.getString(decode(5, '\u608d', 9).intern());
        } catch (Exception ignored) {}
        try {
            record.decodedResult = "" + jsonObject.getString(decode(9, '\uee5e', 14).intern());
            obfuscatedCallCount = (obfuscatedIndex + 27) % 128;
        } catch (Exception ignored) {}
        try {
            record.keyOffset = "" + jsonObject.getString(decode(6, '\0', 23).intern());
        } catch (Exception ignored) {}
        try {
            record.charTable = "" + jsonObject.getString(decode(6, '\ub555', 29).intern());
        } catch (Exception ignored) {}
        try {
            record.keyLength = "" + jsonObject.getString(decode(5, '\0', 35).intern());
        } catch (Exception ignored) {}
        try {
            record.useTable = "" + jsonObject.getString(decode(5, '\u65e8', 40).intern());
        } catch (Exception ignored) {}
        try {
            record.emptyBytes = "" + jsonObject.getString(decode(7, '\0', 45).intern());
        } catch (Exception ignored) {}
        try {
            record.guardA = "" + jsonObject.getString(decode(6, '\u036e', 52).intern());
        } catch (Exception ignored) {}
        try {
            record.xorKey = "" + jsonObject.getString(decode(15, '\0', 58).intern());
        } catch (Exception ignored) {}
        try {
            record.guardC = "" + jsonObject.getString(decode(10, '\0', 73).intern());
        } catch (Exception ignored) {}
        try {
            record.guardD = "" + jsonObject.getString(decode(5, '\0', 83).intern());
        } catch (Exception ignored) {}
        try {
            record.tableReady = "" + jsonObject.getString(decode(5, '\u8723', 88).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText40 = "" + jsonObject.getString(decode(9, '\0', 93).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText41 = "" + jsonObject.getString(decode(4, '\ud6a0', 102).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText42 = "" + jsonObject.getString(decode(15, '\u23ac', 106).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText43 = "" + jsonObject.getString(decode(10, '\0', 121).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText44 = "" + jsonObject.getString(decode(11, '\0', 131).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText45 = "" + jsonObject.getString(decode(11, '\u5789', 142).intern());
            obfuscatedIndex = (obfuscatedCallCount + 17) % 128;
        } catch (Exception ignored) {}
        try {
            record.jsonText46 = "" + jsonObject.getString(decode(13, '\0', 153).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText47 = "" + jsonObject.getString(decode(7, '\ud253', 166).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText48 = "" + jsonObject.getString(decode(9, '\u73e8', 173).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText1 = "" + jsonObject.getString(decode(9, '\0', 182).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText49 = "" + jsonObject.getString(decode(6, '\u81a9', 191).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText50 = "" + jsonObject.getString(decode(3, '\0', 197).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText51 = "" + jsonObject.getString(decode(12, '\u21de', 200).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText52 = "" + jsonObject.getString(decode(6, '\uf4bf', 212).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText53 = "" + jsonObject.getString(decode(7, '\ue306', 218).intern());
            obfuscatedIndex = (obfuscatedCallCount + 97) % 128;
        } catch (Exception ignored) {}
        try {
            record.jsonText54 = "" + jsonObject.getString(decode(3, '\0', 225).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText55 = "" + jsonObject.getString(decode(4, '\0', 228).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText56 = "" + jsonObject.getString(decode(10, '\u6618', 232).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText3 = "" + jsonObject.getString(decode(9, '\0', 242).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText2 = "" + jsonObject.getString(decode(7, '\0', 251).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText8 = "" + jsonObject.getString(decode(15, '\ub1f3', 258).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText6 = "" + jsonObject.getString(decode(10, '\ua9c3', 273).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText4 = "" + jsonObject.getString(decode(5, '\u5958', 283).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText5 = "" + jsonObject.getString(decode(9, '\uef76', 288).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText7 = "" + jsonObject.getString(decode(13, '\u8ddd', 297).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText9 = "" + jsonObject.getString(decode(3, '\0', 310).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText13 = "" + jsonObject.getString(decode(15, '\0', 313).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText12 = "" + jsonObject.getString(decode(14, '\uee27', 328).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText11 = "" + jsonObject.getString(decode(7, '\u1e3a', 342).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText16 = "" + jsonObject.getString(decode(8, '\0', 349).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText15 = "" + jsonObject.getString(decode(9, '\0', 357).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText14 = "" + jsonObject.getString(decode(10, '\u8fec', 366).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText18 = "" + jsonObject.getString(decode(12, '\0', 376).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText17 = "" + jsonObject.getString(decode(11, '\0', 388).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText19 = "" + jsonObject.getString(decode(22, '\0', 399).intern());
        } catch (Exception ignored) {}
        try {
            record.jsonText10 = "" + jsonObject.getString(decode(8, '\0', 421).intern());
        } catch (Exception ignored) {}

        return record;
    }

    /**
     * Parses a JSON array string into an array of JsonRecord.
     */
    public static JsonRecord[] parseList(String content) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(content);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        List<JsonRecord> recordList = new ArrayList<>();
        
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JsonRecord record = new JsonRecord();
                try {
                    record.seenBlocks = "" + jsonObject.getString(decode(5, '\0', 4).intern());
                } catch (Exception ignored) {}
                try {
                    record.cipherHolder = "" + jsonObject.getString(decode(5, '\u608d', 9).intern());
                } catch (Exception ignored) {}
                try {
                    record.decodedResult = "" + jsonObject.getString(decode(9, '\uee5e', 14).intern());
                } catch (Exception ignored) {}
                try {
                    record.charTable = "" + jsonObject.getString(decode(6, '\ub555', 29).intern());
                } catch (Exception ignored) {}
                try {
                    record.keyOffset = "" + jsonObject.getString(decode(6, '\0', 23).intern());
                } catch (Exception ignored) {}
                try {
                    record.keyLength = "" + jsonObject.getString(decode(5, '\0', 35).intern());
                } catch (Exception ignored) {}
                try {
                    record.useTable = "" + jsonObject.getString(decode(5, '\u65e8', 40).intern());
                } catch (Exception ignored) {}
                try {
                    record.emptyBytes = "" + jsonObject.getString(decode(7, '\0', 45).intern());
                } catch (Exception ignored) {}
                try {
                    record.guardA = "" + jsonObject.getString(decode(6, '\u036e', 52).intern());
                } catch (Exception ignored) {}
                try {
                    record.xorKey = "" + jsonObject.getString(decode(15, '\0', 58).intern());
                } catch (Exception ignored) {}
                try {
                    record.guardC = "" + jsonObject.getString(decode(10, '\0', 73).intern());
                } catch (Exception ignored) {}
                try {
                    record.guardD = "" + jsonObject.getString(decode(5, '\0', 83).intern());
                } catch (Exception ignored) {}
                try {
                    record.tableReady = "" + jsonObject.getString(decode(5, '\u8723', 88).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText40 = "" + jsonObject.getString(decode(9, '\0', 93).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText41 = "" + jsonObject.getString(decode(4, '\ud6a0', 102).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText42 = "" + jsonObject.getString(decode(15, '\u23ac', 106).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText43 = "" + jsonObject.getString(decode(10, '\0', 121).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText44 = "" + jsonObject.getString(decode(11, '\0', 131).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText45 = "" + jsonObject.getString(decode(11, '\u5789', 142).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText46 = "" + jsonObject.getString(decode(13, '\0', 153).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText47 = "" + jsonObject.getString(decode(7, '\ud253', 166).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText48 = "" + jsonObject.getString(decode(9, '\u73e8', 173).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText1 = "" + jsonObject.getString(decode(9, '\0', 182).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText49 = "" + jsonObject.getString(decode(6, '\u81a9', 191).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText50 = "" + jsonObject.getString(decode(3, '\0', 197).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText51 = "" + jsonObject.getString(decode(12, '\u21de', 200).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText52 = "" + jsonObject.getString(decode(6, '\uf4bf', 212).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText53 = "" + jsonObject.getString(decode(7, '\ue306', 218).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText54 = "" + jsonObject.getString(decode(3, '\0', 225).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText55 = "" + jsonObject.getString(decode(4, '\0', 228).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText56 = "" + jsonObject.getString(decode(10, '\u6618', 232).intern());
                    obfuscatedCallCount = (obfuscatedIndex + 57) % 128;
                } catch (Exception ignored) {}
                try {
                    record.jsonText3 = "" + jsonObject.getString(decode(9, '\0', 242).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText2 = "" + jsonObject.getString(decode(7, '\0', 251).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText8 = "" + jsonObject.getString(decode(15, '\ub1f3', 258).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText6 = "" + jsonObject.getString(decode(10, '\ua9c3', 273).intern());
                    obfuscatedIndex = (obfuscatedCallCount + 91) % 128;
                } catch (Exception ignored) {}
                try {
                    record.jsonText4 = "" + jsonObject.getString(decode(5, '\u5958', 283).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText5 = "" + jsonObject.getString(decode(9, '\uef76', 288).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText7 = "" + jsonObject.getString(decode(13, '\u8ddd', 297).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText9 = "" + jsonObject.getString(decode(3, '\0', 310).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText13 = "" + jsonObject.getString(decode(15, '\0', 313).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText12 = "" + jsonObject.getString(decode(14, '\uee27', 328).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText11 = "" + jsonObject.getString(decode(7, '\u1e3a', 342).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText16 = "" + jsonObject.getString(decode(8, '\0', 349).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText15 = "" + jsonObject.getString(decode(9, '\0', 357).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText14 = "" + jsonObject.getString(decode(10, '\u8fec', 366).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText18 = "" + jsonObject.getString(decode(12, '\0', 376).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText17 = "" + jsonObject.getString(decode(11, '\0', 388).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText19 = "" + jsonObject.getString(decode(22, '\0', 399).intern());
                } catch (Exception ignored) {}
                try {
                    record.jsonText10 = "" + jsonObject.getString(decode(8, '\0', 421).intern());
                } catch (Exception ignored) {}
                recordList.add(record);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return recordList.toArray(new JsonRecord[0]);
    }

    /**
     * Decodes a string of the given length from the static character table.
     */
    private static String decode(int length, char charIndex, int puzzleSeed) {
        char[] dataArray = new char[length];
        int i = 0;
        obfuscatedIndex = (obfuscatedCallCount + 43) % 128;
        while (i < length) {
            int state = obfuscatedIndex + 73;
            obfuscatedCallCount = state % 128;
            if (state % 2 == 0) {
                dataArray[i] = (char) (((XOR_KARRAY[puzzleSeed / i] ^ (i ^ secondaryHash)) / charIndex));
                i += 68;
            } else {
                dataArray[i] = (char) ((XOR_KARRAY[puzzleSeed + i] ^ (i * secondaryHash)) ^ charIndex);
                i++;
            }
        }
        return new String(dataArray);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
