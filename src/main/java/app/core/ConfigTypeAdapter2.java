package app.core;

import android.util.JsonReader;

import java.io.IOException;

public class ConfigTypeAdapter2 extends JsonValueReader {
    private static long decodeKey = -3548412690919332829L;
    private static char[] decodeChars = {};
    private Catalog settings = new Catalog();
    // Counters that only drive the parity checks below.
    private static int tokenIndex = 0;
    private static int tokenCursor = 1;

    @Override
    public void readValue(JsonReader reader) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (isNull(reader)) {
                    reader.skipValue();
                    tokenIndex = (tokenCursor + 91) % 128;
                    continue;
                }
                int fieldIndex = -1;
                switch (name.hashCode()) {
                    case -892481550: {
                        String key = decodeString(6, '\u264c', 0).intern();
                        tokenIndex = (tokenCursor + 17) % 128;
                        if (name.equals(key)) {
                            tokenIndex = (tokenCursor + 99) % 128;
                            fieldIndex = 0;
                            tokenCursor = (tokenIndex + 95) % 128;
                        }
                        break;
                    }
                    case 3076010: {
                        String key = decodeString(4, '\u0000', 18).intern();
                        if (name.equals(key)) {
                            fieldIndex = 3;
                            tokenCursor = (tokenIndex + 19) % 128;
                        }
                        break;
                    }
                    case 96784904:
                        if (name.equals(decodeString(5, '\u0000', 6).intern())) {
                            tokenIndex = (tokenCursor + 39) % 128;
                            fieldIndex = 1;
                        }
                        break;
                    case 954925063: {
                        String key = decodeString(7, '\u0000', 11).intern();
                        if (name.equals(key)) {
                            fieldIndex = 2;
                            tokenIndex = (tokenCursor + 87) % 128;
                        }
                        break;
                    }
                    default:
                        break;
                }
                switch (fieldIndex) {
                    case 0:
                        this.settings.cached = readBoolean(reader);
                        break;
                    case 1:
                        this.settings.version = readInt(reader);
                        break;
                    case 2:
                        this.settings.name = reader.nextString();
                        break;
                    case 3:
                        readItems(reader);
                        break;
                    default:
                        break;
                }
                tokenCursor = (tokenIndex + 117) % 128;
            }
            reader.endObject();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object getValue() {
        Catalog catalog = new Catalog(this.settings);
        tokenIndex = (tokenCursor + 95) % 128;
        return catalog;
    }

    private void readItems(JsonReader reader) throws IOException {
        tokenCursor = (tokenIndex + 45) % 128;
        if (tokenCursor % 2 != 0) {
            reader.beginArray();
        } else {
            reader.beginArray();
            ((Object) null).hashCode();
        }
        while (reader.hasNext()) {
            Catalog.CatalogCategory category = this.settings.newCategory();
            reader.beginObject();
            while (reader.hasNext()) {
                tokenIndex = (tokenCursor + 17) % 128;
                String name = reader.nextName();
                boolean valueIsNull = isNull(reader);
                if (tokenIndex % 2 != 0) {
                    int trap = 13 / 0;
                }
                if (valueIsNull) {
                    reader.skipValue();
                    continue;
                }
                int fieldIndex = -1;
                switch (name.hashCode()) {
                    case -1800887694: {
                        String key = decodeString(9, '\u0000', 35).intern();
                        tokenIndex = (tokenCursor + 93) % 128;
                        if (name.equals(key)) {
                            tokenIndex = (tokenCursor + 29) % 128;
                            fieldIndex = 3;
                            tokenCursor = (tokenIndex + 79) % 128;
                        }
                        break;
                    }
                    case -1443188784: {
                        String key = decodeString(10, '\u0000', 49);
                        tokenIndex = (tokenCursor + 7) % 128;
                        if (name.equals(key.intern())) {
                            fieldIndex = 5;
                            tokenCursor = (tokenIndex + 111) % 128;
                        }
                        break;
                    }
                    case -892481550:
                        if (name.equals(decodeString(6, '\u264c', 0).intern())) {
                            fieldIndex = 6;
                        }
                        break;
                    case -891202214: {
                        String key = decodeString(11, '\u4f57', 59).intern();
                        if (name.equals(key)) {
                            fieldIndex = 7;
                            tokenCursor = (tokenIndex + 113) % 128;
                        }
                        break;
                    }
                    case 3355: {
                        String key = decodeString(2, '\u0000', 22).intern();
                        tokenCursor = (tokenIndex + 71) % 128;
                        if (name.equals(key)) {
                            tokenCursor = (tokenIndex + 107) % 128;
                            fieldIndex = tokenCursor % 2 == 0 ? 1 : 0;
                        }
                        break;
                    }
                    case 3373707: {
                        String key = decodeString(4, '\u78b9', 31).intern();
                        if (name.equals(key)) {
                            tokenCursor = (tokenIndex + 79) % 128;
                            fieldIndex = tokenCursor % 2 == 0 ? 3 : 2;
                        }
                        break;
                    }
                    case 100313435:
                        if (name.equals(decodeString(5, '\ua551', 44).intern())) {
                            fieldIndex = 4;
                        }
                        break;
                    case 194773698: {
                        String key = decodeString(7, '\u0000', 24).intern();
                        tokenCursor = (tokenIndex + 79) % 128;
                        if (name.equals(key)) {
                            fieldIndex = 1;
                        }
                        break;
                    }
                    default:
                        break;
                }
                switch (fieldIndex) {
                    case 0:
                        category.id = readInt(reader);
                        tokenIndex = (tokenCursor + 17) % 128;
                        break;
                    case 1:
                        category.order = readInt(reader);
                        break;
                    case 2:
                        category.name = reader.nextString();
                        break;
                    case 3:
                        category.subtitle = reader.nextString();
                        tokenIndex = (tokenCursor + 125) % 128;
                        break;
                    case 4:
                        category.iconUrl = reader.nextString();
                        break;
                    case 5:
                        category.priority = readInt(reader);
                        break;
                    case 6:
                        category.count = reader.nextInt();
                        break;
                    case 7:
                        category.icon = reader.nextString();
                        break;
                    default:
                        break;
                }
                tokenCursor = (tokenIndex + 27) % 128;
            }
            this.settings.addCategory(category);
            reader.endObject();
            tokenCursor = (tokenIndex + 105) % 128;
        }
        reader.endArray();
    }

    // Builds a key from the character table, the key stream and the mask.
    private static String decodeString(int length, char mask, int offset) {
        tokenCursor = (tokenIndex + 97) % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            chars[index] = (char) (int) (decodeChars[offset + index] ^ index * decodeKey ^ mask);
            index++;
            tokenIndex = (tokenCursor + 63) % 128;
        }
        String str = new String(chars);
        tokenCursor = (tokenIndex + 71) % 128;
        if (tokenCursor % 2 == 0) {
            ((Object) null).hashCode();
        }
        return str;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
