/*
 * Reads one JSON object into a Playlist held by the adapter, and getValue hands out a new Playlist
 * built from it. readValue walks the top-level fields, matching each name first by hash code and
 * then by string equality. An array field goes to readArray, which turns each array element into a
 * BookRecord and adds it to the same playlist. Null values and unknown fields are skipped. Each
 * key comparison calls decode, which depends on the shared static decodeKey and encodedChars. I/O
 * failures leave through rethrow without being wrapped.
 */
package app.core;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class DataTypeAdapter extends JsonValueReader {
    /**
     * Used as a multiplier in decode: character i is XORed with i times this value, as well as
     * with the caller's key.
     */
    private static long decodeKey = 5701749869450620297L;
    private static char[] encodedChars = {};
    /**
     * Created only in the constructor and never reset, so repeated readValue calls on one adapter
     * keep adding to the same instance.
     */
    private Playlist playlist;

    public DataTypeAdapter() {
        playlist = new Playlist();
    }

    @Override
    public void readValue(JsonReader reader) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Null values are consumed here, so none of the typed reads below ever sees a JSON
                // null.
                if (isNull(reader)) {
                    reader.skipValue();
                    continue;
                }
                // Keys are matched by hash first, then against their decoded text
                int field = -1;
                switch (name.hashCode()) {
                    case -892481550:
                        if (name.equals(decode(6, '\u33d8', 0).intern())) {
                            field = 0;
                        }
                        break;
                    case 3076010:
                        if (name.equals(decode(4, '\u842a', 18).intern())) {
                            field = 3;
                        }
                        break;
                    case 96784904:
                        if (name.equals(decode(5, '\u9e26', 6).intern())) {
                            field = 1;
                        }
                        break;
                    case 954925063:
                        if (name.equals(decode(7, '\u3ed8', 11).intern())) {
                            field = 2;
                        }
                        break;
                    default:
                        break;
                }
                // A value of -1 covers unknown names and hash matches whose text differs; those
                // values are skipped so the reader stays aligned on the next name.
                switch (field) {
                    case 0:
                        playlist.currentIndex = readInt(reader);
                        break;
                    case 1:
                        playlist.shuffled = readBoolean(reader);
                        break;
                    case 2:
                        playlist.title = reader.nextString();
                        break;
                    case 3:
                        // Appends to the accumulated playlist rather than replacing its tracks.
                        readArray(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            // Closing the object leaves the reader just past this value for whatever reads next.
            reader.endObject();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public Object getValue() {
        // Callers get a new Playlist built from the accumulated one, not the field itself.
        return new Playlist(playlist);
    }

    private void readArray(JsonReader reader) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            // The record is added only after its object closes, so a failure partway through
            // leaves it out of the playlist.
            BookRecord track = new BookRecord();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (isNull(reader)) {
                    reader.skipValue();
                    continue;
                }
                int field = -1;
                switch (name.hashCode()) {
                    case 3373707:
                        if (name.equals(decode(4, '\u5e56', 22).intern())) {
                            field = 0;
                        }
                        break;
                    case 100313435:
                        if (name.equals(decode(5, '\0', 26).intern())) {
                            field = 1;
                        }
                        break;
                    case 1010584092:
                        if (name.equals(decode(14, '\0', 31).intern())) {
                            field = 2;
                        }
                        break;
                    default:
                        break;
                }
                switch (field) {
                    case 0:
                        track.title = reader.nextString();
                        break;
                    case 1:
                        track.author = reader.nextString();
                        break;
                    case 2:
                        track.publisher = reader.nextString();
                        break;
                    default:
                        // Any other field that holds an object is flattened: each string or number
                        // member becomes an entry under its own key, and members of other types,
                        // such as arrays or booleans, are skipped.
                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String nextName = reader.nextName();
                                if (isNull(reader)) {
                                    reader.skipValue();
                                    continue;
                                }
                                // Stays empty when the member is skipped, so the field checks
                                // below still receive a value.
                                String str = "";
                                if (isString(reader)) {
                                    str = reader.nextString();
                                    track.addEntry(nextName, str);
                                } else if (isNumber(reader)) {
                                    // Whole numbers keep their integer form, others fall back to double
                                    try {
                                        // For example, 12 is kept as "12", while 2.5 makes nextInt
                                        // throw and is read as a double instead, giving "2.5".
                                        str = String.valueOf(reader.nextInt());
                                    } catch (NumberFormatException e) {
                                        str = String.valueOf(reader.nextDouble());
                                    }
                                    track.addEntry(nextName, str);
                                } else {
                                    reader.skipValue();
                                }
                                // These checks test the enclosing field name, not the member key.
                                // When the name matches, each member overwrites the field in turn,
                                // leaving the last member's value.
                                if (name.equals(decode(10, '\u6a4e', 45).intern())) {
                                    track.series = str;
                                }
                                if (name.equals(decode(10, '\0', 55).intern())) {
                                    track.pagesText = str;
                                }
                                if (name.equals(decode(10, '\0', 65).intern())) {
                                    track.notes = str;
                                }
                            }
                            reader.endObject();
                        } else {
                            reader.skipValue();
                        }
                        break;
                }
            }
            reader.endObject();
            // Tracks are added in array order.
            playlist.addTrack(track);
        }
        reader.endArray();
    }

    // Decodes an obfuscated string from the shared character table
    private static String decode(int length, char key, int offset) {
        // Each output char is the table char at offset plus i, XORed with i times decodeKey and
        // with key; at i = 0 this is just the table char XOR key. The offset and length must stay
        // within encodedChars.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) ((long) encodedChars[offset + i] ^ (long) i * decodeKey ^ key);
        }
        return new String(chars);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
