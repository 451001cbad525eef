package app.core;

import java.io.ByteArrayOutputStream;

/**
 * A context-specific tagged value. An explicit tag wraps the whole encoding of the value; an
 * implicit tag replaces the value's own tag.
 */
public class Stream extends StringDecoder {
    private final boolean explicit;
    private final int tagNo;
    private final BaseListener value;

    public Stream(boolean explicit, int tagNo, BaseListener value) {
        this.explicit = explicit;
        this.tagNo = tagNo;
        this.value = value;
    }

    public int getTagNo() {
        return tagNo;
    }

    public boolean isExplicit() {
        return explicit;
    }

    /** The tagged value. */
    public StringDecoder getObject() {
        return value.getRoot();
    }

    private byte[] valueEncoding() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        getObject().writeTo(new ApduWriter(out));
        return out.toByteArray();
    }

    /** The content octets of the value's own encoding (after its tag and length). */
    private byte[] valueContents() {
        byte[] encoded = valueEncoding();
        int pos = 1;
        if ((encoded[0] & 0x1f) == 0x1f) {
            while ((encoded[pos] & 0x80) != 0) {
                pos++;
            }
            pos++;
        }
        int first = encoded[pos] & 0xff;
        pos += first > 0x80 ? 1 + (first & 0x7f) : 1;
        byte[] contents = new byte[encoded.length - pos];
        System.arraycopy(encoded, pos, contents, 0, contents.length);
        return contents;
    }

    @Override
    public int hashCode() {
        return tagNo ^ (explicit ? 0x0f : 0xf0) ^ getObject().hashCode();
    }

    @Override
    boolean matches(StringDecoder other) {
        if (!(other instanceof Stream)) {
            return false;
        }
        Stream tagged = (Stream) other;
        return tagNo == tagged.tagNo && explicit == tagged.explicit
                && getObject().equals(tagged.getObject());
    }

    @Override
    boolean isValid() {
        return explicit || getObject().isValid();
    }

    @Override
    int encodedLength() {
        int tagLength = 1;
        if (tagNo >= 31) {
            for (int t = tagNo; t != 0; t >>>= 7) {
                tagLength++;
            }
        }
        int bodyLength = explicit ? getObject().encodedLength() : valueContents().length;
        return tagLength + Lengths.sizeOf(bodyLength) + bodyLength;
    }

    @Override
    void writeTo(ApduWriter writer) {
        byte[] body;
        int flags = 0x80;
        if (explicit) {
            body = valueEncoding();
            flags |= 0x20;
        } else {
            byte[] encoded = valueEncoding();
            flags |= encoded[0] & 0x20;
            body = valueContents();
        }
        writer.writeTag(flags, tagNo);
        writer.writeLength(body.length);
        writer.write(body);
    }
}
