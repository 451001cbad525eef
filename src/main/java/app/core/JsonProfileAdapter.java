/*
 * Parses one JSON object into an ItemList2 held by the adapter: three top-level scalar fields go
 * straight onto the list, and one array field is walked by readItems, which builds a TrackInfo per
 * element and appends it. Field names are matched by switching on their hash code and then
 * confirming with equals against a name built at run time by decodeString from slices of the
 * character table. Names with a JSON null value, and names that match nothing, are skipped, so the
 * target field keeps whatever value it already had. The list is created once and never reset, so a
 * second readValue call adds to the same items. getValue hands back a separate ItemList2 built
 * from that state.
 */
package app.core;

import android.util.JsonReader;

public class JsonProfileAdapter extends JsonValueReader {
    /**
     * Mixed into every decoded character as position times this value; the product is a long and
     * only its low 16 bits survive the casts to int and then char.
     */
    private static long keyMask = 1497272582785991925L;
    /**
     * Read only through decodeString as slices given by offset and length; offset 0 with length 6
     * is used in both readValue and readItems, so one slice can serve two lookups.
     */
    private static char[] encodedChars = {'\u0bdf', '\u0f2d', '\u0227', '\u0507', '\u180d', '\u1316', '\u6cf7', '\u6815',
            '\u650a', '\u6222', '\u7f34', 'm', '\u0490', '\u0999', '\u0eac', '\u13b5', '\u18ae', '\u1ddb', '\u48c3',
            '\u4c33', '\u4139', '\u4619', '\u06fe', '\u0206', 'p', '\u0487', '\u0985', '\u0ebb', '\u13a1', '\u18aa',
            '\u1dca', '\u22ec', '\u27c1', '\u2cf9', 'n', '\u0494', '\u0987', '\u0eba', 'p', '\u0487', '\u0983',
            '\u0ebc', '\u13b1', 's', '\u0494', '\u0986', '\u0eba', '\u138b', '\u18b9', '\u1dcc', '\u22da', '\u27cb',
            '\u2cf8', 'p', '\u049a', '\u0983', '\u0eb1', '\u13a0', '\u1896', '\u1ddf', '\u22df', '\u27c4', '\u2cf2',
            '\u31e5', 'i', '\u0498', '\u098b', '\u0eb8', '\u13b1', 'p', '\u049a', '\u0983', '\u0eb1', '\u13a0',
            '\u96f1', '\u9205', '\u9f0c', '\u9829', '\u8533', '\u8e35', '\u8b5b', '\ub452', '\ub154', '\uba67',
            '\ua769', 's', '\u0481', '\u098b', '\u0eab', '\u13a1', '\u18ba', '\u1de1', '\u22c7', '\u27cd', '\u2ce5',
            '\u31e6'};
    /**
     * Filled in place by readValue and readItems; it is assigned only in the constructor.
     */
    private ItemList2 data;

    /**
     * Starts the adapter with an empty ItemList2 that parsing then fills.
     */
    public JsonProfileAdapter() {
        ItemList2 list = new ItemList2();
        try {
            this.data = list;
        } catch (ClassCastException runtimeException) {
            throw runtimeException;
        }
    }

    @Override
    public void readValue(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String str = jsonReader.nextName();
                // A null value is consumed and ignored, so the field it names is left unchanged
                // rather than cleared.
                if (isNull(jsonReader)) {
                    jsonReader.skipValue();
                    continue;
                }
                // 65535 marks "no known name" and falls to the default branch, which consumes and
                // discards the value.
                char c = 65535;
                // The hash code only narrows the candidates; the equals check is still needed
                // because different strings can share a hash code.
                switch (str.hashCode()) {
                    case -892481550:
                        // The expected name is decoded again on every comparison; intern returns a
                        // canonical instance, but the match still rests on equals.
                        if (str.equals(decodeString(6, '\u0bac', 0).intern())) {
                            c = 0;
                        }
                        break;
                    case 3076010:
                        if (str.equals(decodeString(4, '\u48a7', 18).intern())) {
                            c = 3;
                        }
                        break;
                    case 96784904:
                        if (str.equals(decodeString(5, '\u6c92', 6).intern())) {
                            c = 1;
                        }
                        break;
                    case 954925063:
                        if (str.equals(decodeString(7, '\0', 11).intern())) {
                            c = 2;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        this.data.active = readBoolean(jsonReader);
                        break;
                    case 1:
                        this.data.count = readInt(jsonReader);
                        break;
                    case 2:
                        this.data.label = jsonReader.nextString();
                        break;
                    case 3:
                        // The array's elements are appended to data, not stored in a field of
                        // their own.
                        readItems(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (Throwable th6) {
            throw rethrow(th6);
        }
    }

    @Override
    public Object getValue() {
        // Returns a new object built from data rather than data itself; whether the items are
        // shared depends on that ItemList2 constructor.
        return new ItemList2(this.data);
    }

    /**
     * Expects an array whose elements are all objects; an empty array adds nothing, and an element
     * whose fields are all null or unknown still adds a TrackInfo with default field values.
     */
    private void readItems(JsonReader jsonReader) {
        try {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                jsonReader.beginObject();
                TrackInfo trackInfo = new TrackInfo();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    if (isNull(jsonReader)) {
                        jsonReader.skipValue();
                        continue;
                    }
                    // The char values 0 to 10 serve as case labels; '\b', '\t' and '\n' are 8, 9
                    // and 10.
                    char c = 65535;
                    switch (nextName.hashCode()) {
                        case -1724546052:
                            if (nextName.equals(decodeString(11, '\u9695', 74).intern())) {
                                c = '\b';
                            }
                            break;
                        case -892481550:
                            // This is the same decoded name as the top-level boolean field, but
                            // inside an element it fills the length field instead.
                            if (nextName.equals(decodeString(6, '\u0bac', 0).intern())) {
                                c = '\t';
                            }
                            break;
                        case -891202214:
                            if (nextName.equals(decodeString(11, '\0', 85).intern())) {
                                c = '\n';
                            }
                            break;
                        case 3355:
                            if (nextName.equals(decodeString(2, '\u0697', 22).intern())) {
                                c = 0;
                            }
                            break;
                        case 3373707:
                            if (nextName.equals(decodeString(4, '\0', 34).intern())) {
                                c = 2;
                            }
                            break;
                        case 100313435:
                            if (nextName.equals(decodeString(5, '\0', 64).intern())) {
                                c = 6;
                            }
                            break;
                        case 106845584:
                            if (nextName.equals(decodeString(5, '\0', 69).intern())) {
                                c = 7;
                            }
                            break;
                        case 106934601:
                            if (nextName.equals(decodeString(5, '\0', 38).intern())) {
                                c = 3;
                            }
                            break;
                        case 582086618:
                            if (nextName.equals(decodeString(11, '\0', 53).intern())) {
                                c = 5;
                            }
                            break;
                        case 1161577297:
                            if (nextName.equals(decodeString(10, '\0', 43).intern())) {
                                c = 4;
                            }
                            break;
                        case 1753008747:
                            if (nextName.equals(decodeString(10, '\0', 24).intern())) {
                                c = 1;
                            }
                            break;
                    }
                    switch (c) {
                        case 0:
                            trackInfo.state = readInt(jsonReader);
                            break;
                        case 1:
                            trackInfo.name = jsonReader.nextString();
                            break;
                        case 2:
                            trackInfo.extra = jsonReader.nextString();
                            break;
                        case 3:
                            trackInfo.index = readInt(jsonReader);
                            break;
                        case 4:
                            trackInfo.offset = readInt(jsonReader);
                            break;
                        case 5:
                            trackInfo.mode = readInt(jsonReader);
                            break;
                        case 6:
                            trackInfo.code = jsonReader.nextString();
                            break;
                        case 7:
                            trackInfo.count = readInt(jsonReader);
                            break;
                        case '\b':
                            trackInfo.source = jsonReader.nextString();
                            break;
                        case '\t':
                            trackInfo.length = readInt(jsonReader);
                            break;
                        case '\n':
                            trackInfo.note = jsonReader.nextString();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                // The element is appended before endObject runs, so if endObject fails, the item
                // is already in the list.
                this.data.addItem(trackInfo);
                jsonReader.endObject();
            }
            jsonReader.endArray();
        } catch (Throwable th6) {
            throw rethrow(th6);
        }
    }

    // Decodes a slice of the encoded character table into a string.
    private static String decodeString(int i, char c, int i2) {
        // Each output character is table entry i2+i5 XOR c XOR the low bits of i5 times keyMask.
        // At i5 = 0 that product is zero, and when c is '\0' the XOR with c has no effect, so the
        // first character is the table entry unchanged.
        char[] cArr = new char[i];
        for (int i5 = 0; i5 < i; i5++) {
            // The slice must lie inside encodedChars: i2+i-1 has to be a valid index, or the loop
            // throws ArrayIndexOutOfBoundsException.
            cArr[i5] = (char) ((int) (((long) (i5 * keyMask)) ^ (((long) encodedChars[i2 + i5]) ^ ((long) c))));
        }
        return new String(cArr);
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown unchanged;
        // the method never returns normally, and its RuntimeException return type only lets
        // callers write throw rethrow(th) so the compiler treats that path as ending.
        throw (T) th;
    }
}
