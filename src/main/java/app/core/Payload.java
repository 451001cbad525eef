package app.core;

import java.util.Arrays;

/** An ASN.1 BIT STRING: the content bytes and the number of unused bits in the last byte. */
public abstract class Payload extends StringDecoder {
    protected final byte[] data;
    protected final int padBits;

    protected Payload(byte[] data, int padBits) {
        if (data == null) {
            throw new NullPointerException("data cannot be null");
        }
        if (padBits < 0 || padBits > 7 || (data.length == 0 && padBits != 0)) {
            throw new IllegalArgumentException("invalid pad bits: " + padBits);
        }
        this.data = data.clone();
        this.padBits = padBits;
    }

    /** The number of unused bits in the last byte. */
    public int getPadBits() {
        return padBits;
    }

    /** A copy of the content bytes, unused bits as they were given. */
    public byte[] getBytes() {
        return data.clone();
    }

    /** The content bytes with the unused bits of the last byte cleared, as DER requires. */
    static byte[] encodeData(byte[] data, int padBits) {
        byte[] result = data.clone();
        if (padBits > 0) {
            result[data.length - 1] &= (byte) (0xff << padBits);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return padBits ^ Arrays.hashCode(encodeData(data, padBits));
    }

    @Override
    boolean matches(StringDecoder other) {
        if (!(other instanceof Payload)) {
            return false;
        }
        Payload bits = (Payload) other;
        return padBits == bits.padBits
                && Arrays.equals(encodeData(data, padBits), encodeData(bits.data, bits.padBits));
    }

    @Override
    boolean isValid() {
        return false;
    }

    @Override
    StringDecoder resolve() {
        return this instanceof Packet ? this : new Packet(data, padBits);
    }

    @Override
    StringDecoder snapshot() {
        return new PacketData(data, padBits);
    }
}
