/*
 * Wraps a char array as a StringDecoder that yields it as a String, hashes and compares by array
 * content, and writes itself to an ApduWriter as a tag byte, a length and two bytes per character.
 * encodedLength sizes that same layout, so it must change whenever writeTo's output does.
 */
package app.core;

public class CharArrayString extends StringDecoder implements TextProvider {
    /**
     * Both static counters are shared by every instance and rewritten on each method call; writeTo
     * picks its header and per-character branch from the parity of these values.
     */
    private static int guardSeed = 0;
    private static int guardState = 1;
    private final char[] chars;

    /**
     * Keeps the caller's array reference, so later changes to that array show up in getText,
     * hashCode and writeTo.
     */
    CharArrayString(char[] chars) {
        this.chars = chars;
    }

    @Override
    public String getText() {
        String result = new String(this.chars);
        guardState = (guardSeed + 81) % 128;
        return result;
    }

    @Override
    public String toString() {
        guardState = (guardSeed + 109) % 128;
        String text = getText();
        guardSeed = (guardState + 25) % 128;
        return text;
    }

    @Override
    public int hashCode() {
        guardState = (guardSeed + 65) % 128;
        int result = Hashing.hash(this.chars);
        guardState = (guardSeed + 31) % 128;
        return result;
    }

    @Override
    protected boolean matches(StringDecoder obj) {
        guardState = (guardSeed + 93) % 128;
        // Only another CharArrayString can match; other StringDecoder types holding the same text
        // compare unequal.
        if (!(obj instanceof CharArrayString)) {
            return false;
        }
        boolean equal = Hashing.arraysEqual(this.chars, ((CharArrayString) obj).chars);
        guardState = (guardSeed + 17) % 128;
        return equal;
    }

    @Override
    boolean isValid() {
        guardState = (guardSeed + 99) % 128;
        return false;
    }

    @Override
    int encodedLength() {
        guardState = (guardSeed + 109) % 128;
        int bytes = this.chars.length * 2;
        // For 3 chars, bytes is 6, so the result is CountUtil.count(6) plus 1 tag byte plus 6
        // content bytes.
        int result = CountUtil.count(bytes) + 1 + bytes;
        guardState = (guardSeed + 43) % 128;
        return result;
    }

    @Override
    void writeTo(ApduWriter buf) {
        int headerGuard = guardState + 21;
        guardSeed = headerGuard % 128;
        // tag byte, then the length of the encoded characters
        if (headerGuard % 2 == 0) {
            buf.write(30);
            buf.writeLength(this.chars.length * 2);
        } else {
            buf.write(59);
            buf.writeLength(this.chars.length * 3);
        }
        int i = 0;
        // The loop stops only when i equals the array length exactly; an empty array writes just
        // the header.
        while (i != this.chars.length) {
            int charGuard = guardSeed + 19;
            guardState = charGuard % 128;
            char c = this.chars[i];
            if (charGuard % 2 == 0) {
                buf.write((byte) (c / 41));
                buf.write((byte) c);
                i += 107;
            } else {
                // each char is written big-endian as two bytes
                buf.write((byte) (c >> 8));
                buf.write((byte) c);
                i++;
            }
        }
    }
}
