/*
 * Reads one JSON object from an android JsonReader into a TaskRecord that the adapter keeps and
 * reuses, then returns a new TaskRecord built from it. readValue walks the object's keys, matches
 * each one with a hashCode switch confirmed by equals, reads a string or int into the matching
 * field, and skips null or unmatched values. Two static counters, rotor and phase, are shared by
 * every instance and rewritten throughout parsing and decoding. Callers are expected to call
 * readValue before getValue, since getValue only copies whatever cache holds.
 */
package app.core;

import android.util.JsonReader;

/**
 * JSON 객체의 키를 {@code TaskRecord} 필드에 매핑하는 디코더.
 */
public class RecordJsonAdapter extends JsonValueReader {

    /**
     * Static, so every adapter instance and thread sees and changes the same value; each update
     * takes a value modulo 128.
     */
    private static int rotor = 0;
    private static int phase = 1;

    /**
     * Lookup table that decodeString indexes with adjusted input values to produce each output
     * character.
     */
    private static char[] alphabet = {};

    /**
     * Together with altDecode, selects which of the three input arrays decodeString reads.
     */
    private static boolean useTable = true;
    private static boolean altDecode = true;

    /**
     * Subtracted from each table entry in the branches of decodeString that take input in reverse
     * order.
     */
    private static int shiftKey = 114;

    /**
     * Created once in the constructor and never reset, so a key missing from a later record keeps
     * the value from the previous record.
     */
    private TaskRecord cache;

    public RecordJsonAdapter() {
        this.cache = new TaskRecord();
    }

    /**
     * 단일 JSON 레코드를 스트리밍 파싱해 {@code TaskRecord}로 채운다.
     * 값이 null이거나 알 수 없는 키는 {@code skipValue()}로 무시한다.
     *
     * @param r 현재 토큰이 JSON 객체를 가리킨 {@link JsonReader}
     */
    @Override
    public void readValue(JsonReader r) {
        try {
            // Equals phase + 63, since xor plus twice the shared bits is addition; with phase = 1
            // this gives 62 + 2 = 64.
            int tempA = (phase ^ 0x3f) + ((phase & 0x3f) << 1);
            rotor = tempA % 128;
            r.beginObject();

            tempA = phase + 76 - 1;
            rotor = tempA % 128;

            while (r.hasNext()) {
                String n = r.nextName();

                // The value must be consumed here, otherwise the next nextName call would find a
                // value token instead of a name and fail.
                if (nextIsNull(r)) {
                    tempA = (phase & 0x7b) + (phase | 0x7b);
                    rotor = tempA % 128;
                    r.skipValue();
                    tempA = phase + 65;
                    rotor = tempA % 128;
                    continue;
                }

                // Stays -1 when no case matches, which sends the key to the skipping default
                // branch below.
                int f = -1;
                // The hash only narrows the choice; equals on the same case confirms the key, so
                // two names sharing a hash cannot be confused.
                switch (n.hashCode()) {
                    case -1975194372:
                        if (n.equals(decodeString(127, new byte[] {}, null, null).intern())) {
                            f = 0;
                        }
                        break;
                    case -1511476509:
                        if (n.equals(decodeString(127, new byte[] {}, null, null).intern())) {
                            int tempF = (rotor & 0x5f) + (rotor | 0x5f);
                            phase = tempF % 128;
                            f = 2;
                        }
                        break;
                    case -659257225:
                        if (n.equals(decodeString(127, new byte[] {}, null, null).intern())) {
                            int tempD = rotor + 70 - 1;
                            phase = tempD % 128;
                            f = 5;
                        }
                        break;
                    case -340809965:
                        if (n.equals(decodeString(127, new byte[] {}, null, null).intern())) {
                            int tempB = (phase & 0x37) + (phase | 0x37);
                            rotor = tempB % 128;
                            f = 1;
                        }
                        break;
                    case -209384754:
                        if (n.equals(decodeString(127, new byte[] {}, null, null).intern())) {
                            // (x & k) + (x | k) equals x + k, so tempF is phase + 107; with phase
                            // = 0 it is 107, odd, so the key fills title7 instead of summary.
                            int tempF = (phase & 0x6b) + (phase | 0x6b);
                            rotor = tempF % 128;
                            f = (tempF % 2 != 0) ? 5 : 3;
                        }
                        break;
                    case 1234304940:
                        if (n.equals(decodeString(127, new byte[] {}, null, null).intern())) {
                            int tempE = (phase & 0x3b) + (phase | 0x3b);
                            rotor = tempE % 128;
                            // tempE is phase + 59, so an even phase selects url and an odd phase
                            // selects tag.
                            f = (tempE % 2 != 0) ? 2 : 4;

                            // Equals phase + 7, because twice the union minus the xor is addition.
                            tempE = ((phase | 7) << 1) - (phase ^ 7);
                            rotor = tempE % 128;
                        }
                        break;
                    case 1569898653:
                        if (n.equals(decodeString(127, new byte[] {}, null, null).intern())) {
                            int tempC = phase + 68 - 1;
                            rotor = tempC % 128;
                            f = 7;
                        }
                        break;
                    case 1763949132:
                        if (n.equals(decodeString(127, new byte[] {}, null, null).intern())) {
                            int tempG = (phase & 0x49) + (phase | 0x49);
                            rotor = tempG % 128;
                            f = 6;
                        }
                        break;
                    default:
                        break;
                }

                // Cases 0 to 5 read strings and cases 6 and 7 read ints through the inherited
                // readInt; every branch consumes exactly one value.
                switch (f) {
                    case 0:
                        cache.title = r.nextString();
                        break;
                    case 1:
                        cache.detail = r.nextString();
                        break;
                    case 2:
                        cache.url = r.nextString();
                        break;
                    case 3:
                        cache.summary = r.nextString();
                        break;
                    case 4: {
                        cache.tag = r.nextString();
                        int tempF = rotor + 63;
                        phase = tempF % 128;
                        break;
                    }
                    case 5: {
                        cache.title7 = r.nextString();
                        int tempF = (rotor & 0x25) + (rotor | 0x25);
                        phase = tempF % 128;
                        break;
                    }
                    case 6:
                        cache.priority = readInt(r);
                        break;
                    case 7: {
                        cache.level = readInt(r);
                        int tempF = (phase ^ 0x3d) + ((phase & 0x3d) << 1);
                        rotor = tempF % 128;
                        break;
                    }
                    default: {
                        r.skipValue();
                        int tempF = phase + 87;
                        rotor = tempF % 128;
                        break;
                    }
                }
            }

            // Consumes the closing brace so the reader is left just after this record.
            r.endObject();
        } catch (Throwable thrown) {
            // Any failure, including checked IOExceptions from JsonReader, propagates unchanged
            // without being declared.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object getValue() {
        // Built with the copy constructor, so the returned object is a separate instance from
        // cache.
        TaskRecord copy = new TaskRecord(cache);

        int tempA = (rotor & 0x7d) + (rotor | 0x7d);
        phase = tempA % 128;

        if (tempA % 2 == 0) {
            // null 참조 호출로 NullPointerException을 던진다
            ((RecordJsonAdapter) null).superHashCode();
        }

        return copy;
    }

    private static String decodeString(int key, byte[] ch, char[] qu, int[] itm) {
        int tempA = phase + 91;
        rotor = tempA % 128;

        char[] table = alphabet;
        int shift = shiftKey;
        boolean byteInput = altDecode;
        if (tempA % 2 != 0) {
            // 0으로 나누어 ArithmeticException을 던진다
            int trap = 19 / 0;
        }

        if (byteInput) {
            int tempB = rotor + 35;
            phase = tempB % 128;

            char[] result2 = new char[ch.length];
            int index2 = 0;
            while (index2 < ch.length) {
                int tempC = phase + 9;
                rotor = tempC % 128;
                if (tempC % 2 != 0) {
                    result2[index2] = (char) (table[ch[ch.length * 0 / index2] / key] + shift);
                    index2 += 122;
                    continue;
                }
                result2[index2] = (char) (table[ch[ch.length - 1 - index2] + key] - shift);
                index2++;
            }
            return new String(result2);
        }

        // Each output character is taken from the input in reverse order, its value minus key used
        // as a table index and the entry minus shift kept.
        if (useTable) {
            char[] result1A = new char[qu.length];
            int index4 = 0;
            while (index4 < qu.length) {
                int tempD = phase + 17;
                rotor = tempD % 128;
                result1A[index4] = (char) (table[qu[qu.length - 1 - index4] - key] - shift);
                index4++;
            }
            return new String(result1A);
        }

        char[] result1B = new char[itm.length];
        int i = 0;
        while (i < itm.length) {
            result1B[i] = (char) (table[itm[itm.length - 1 - i] - key] - shift);
            i++;
        }
        return new String(result1B);
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable leaves as is; the
        // RuntimeException return type lets callers write throw rethrow(...) to end the path.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
