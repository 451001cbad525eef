package app.core;

import java.util.Arrays;

/**
 * A value whose type the toolkit has no class for (INTEGER, OBJECT IDENTIFIER, times, strings,
 * SET ...): its identifier and content octets are kept and written back unchanged.
 */
public class RawElement extends StringDecoder {
    private final int flags;
    private final int tagNo;
    private final byte[] contents;

    /** flags holds the class and constructed bits of the identifier octet. */
    RawElement(int flags, int tagNo, byte[] contents) {
        this.flags = flags & 0xe0;
        this.tagNo = tagNo;
        this.contents = contents;
    }

    public int getTagNo() {
        return tagNo;
    }

    public byte[] getContents() {
        return contents.clone();
    }

    @Override
    public int hashCode() {
        return (flags ^ tagNo) * 31 + Arrays.hashCode(contents);
    }

    @Override
    boolean matches(StringDecoder other) {
        if (!(other instanceof RawElement)) {
            return false;
        }
        RawElement raw = (RawElement) other;
        return flags == raw.flags && tagNo == raw.tagNo && Arrays.equals(contents, raw.contents);
    }

    @Override
    boolean isValid() {
        return (flags & 0x20) != 0;
    }

    @Override
    int encodedLength() {
        int tagLength = 1;
        if (tagNo >= 31) {
            for (int t = tagNo; t != 0; t >>>= 7) {
                tagLength++;
            }
        }
        return tagLength + Lengths.sizeOf(contents.length) + contents.length;
    }

    @Override
    void writeTo(ApduWriter writer) {
        writer.writeTag(flags, tagNo);
        writer.writeLength(contents.length);
        writer.write(contents);
    }
}
