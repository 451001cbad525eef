package app.core;

import java.util.Arrays;

/** An ASN.1 OCTET STRING. */
public class Holder extends StringDecoder {
    private final byte[] bytes;

    public Holder(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("bytes cannot be null");
        }
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    boolean matches(StringDecoder other) {
        return other instanceof Holder && Arrays.equals(bytes, ((Holder) other).bytes);
    }

    @Override
    boolean isValid() {
        return false;
    }

    @Override
    int encodedLength() {
        return 1 + Lengths.sizeOf(bytes.length) + bytes.length;
    }

    @Override
    void writeTo(ApduWriter writer) {
        writer.writeEncoded(4, bytes);
    }
}
