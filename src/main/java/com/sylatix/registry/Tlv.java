/*
 * Models one BER-TLV data object and converts it to and from bytes. An object is built from a tag
 * and a value, or from child objects whose encodings are joined in order to form the value. encode
 * writes the tag, then a short or long length form, then the value. parseAt reads one object and
 * reports where it ended through a one-element array; parse uses it for a single object and
 * parseAll for a run of objects.
 */
package com.sylatix.registry;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.codec.errors.GeneralException;
import com.sylatix.codec.errors.StorageException;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * One BER-TLV data object (EMV tag, length and value). A constructed object is built from its
 * children, whose encodings form its value.
 */
public final class Tlv {

    private final ByteSequence tag;
    private final ByteSequence value;

    public Tlv(final ByteSequence tag, final ByteSequence value) {
        this.tag = tag;
        // A null value is stored as an empty one, so getLength and encode work with zero bytes.
        this.value = value != null ? value : ByteSequence.wrap(new byte[0]);
    }

    public Tlv(final ByteSequence tag, final Collection<Tlv> children) {
        // The children are encoded once, here, in the collection's iteration order.
        this(tag, concat(children.toArray(new Tlv[0])));
    }

    public Tlv(final ByteSequence tag, final Tlv[] children) {
        this(tag, concat(children));
    }

    private static ByteSequence concat(final Tlv[] children) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Tlv child : children) {
            byte[] encoded = child.encode();
            out.write(encoded, 0, encoded.length);
        }
        return ByteSequence.wrap(out.toByteArray());
    }

    public ByteSequence getTag() {
        return tag;
    }

    public ByteSequence getValue() {
        return value;
    }

    /**
     * Length of the value alone, not of the whole encoded object.
     */
    public int getLength() {
        return value.length();
    }

    /** The whole encoded object: tag, length and value. */
    public ByteSequence toByteString() {
        return ByteSequence.wrap(encode());
    }

    public byte[] encode() {
        byte[] t = tag.toBytes();
        byte[] v = value.toBytes();
        byte[] l = encodeLength(v.length);
        byte[] out = new byte[t.length + l.length + v.length];
        System.arraycopy(t, 0, out, 0, t.length);
        System.arraycopy(l, 0, out, t.length, l.length);
        System.arraycopy(v, 0, out, t.length + l.length, v.length);
        return out;
    }

    /**
     * Uses the short form below 0x80; otherwise 0x81 to 0x83 is followed by one to three length
     * bytes, so 200 gives 81 C8 and 300 gives 82 01 2C.
     */
    static byte[] encodeLength(final int length) {
        if (length < 0x80) {
            return new byte[]{(byte) length};
        }
        if (length <= 0xFF) {
            return new byte[]{(byte) 0x81, (byte) length};
        }
        if (length <= 0xFFFF) {
            return new byte[]{(byte) 0x82, (byte) (length >> 8), (byte) length};
        }
        return new byte[]{(byte) 0x83, (byte) (length >> 16), (byte) (length >> 8), (byte) length};
    }

    /** Parses the object that starts the given bytes. */
    public static Tlv parse(final byte[] data) throws CryptoException, StorageException, GeneralException {
        if (data == null) {
            throw new GeneralException("No TLV data");
        }
        // Only the first object is read, and any bytes after its end are ignored.
        int[] end = new int[1];
        return parseAt(data, 0, end);
    }

    public static Tlv parse(final ByteSequence data) throws CryptoException, StorageException, GeneralException {
        return parse(data == null ? null : data.toBytes());
    }

    /** Parses the objects that follow each other from the offset on, keyed by tag in order. */
    public static LinkedHashMap<ByteSequence, Tlv> parseAll(final ByteSequence data, final int offset)
            throws CryptoException, StorageException, GeneralException {
        // Keeps the order of first appearance. A repeated tag replaces the earlier object but
        // keeps its original place in the order.
        LinkedHashMap<ByteSequence, Tlv> result = new LinkedHashMap<>();
        byte[] bytes = data.toBytes();
        int[] end = new int[1];
        int pos = offset;
        while (pos < bytes.length) {
            // 0x00 and 0xFF fill bytes may stand between objects
            if (bytes[pos] == 0x00 || bytes[pos] == (byte) 0xFF) {
                pos++;
                continue;
            }
            Tlv tlv = parseAt(bytes, pos, end);
            result.put(tlv.getTag(), tlv);
            pos = end[0];
        }
        return result;
    }

    /**
     * Reads one object starting at start and stores the index just past its value in end[0]. Data
     * that runs out anywhere in the object throws GeneralException.
     */
    private static Tlv parseAt(final byte[] data, final int start, final int[] end) throws GeneralException {
        int pos = start;
        if (pos >= data.length) {
            throw new GeneralException("TLV data ends before the tag");
        }
        // If the low five bits are all set, more tag bytes follow, each with bit 8 set except the
        // last, so 9F 36 is a two-byte tag and 5A a one-byte tag.
        if ((data[pos++] & 0x1F) == 0x1F) {
            while (true) {
                if (pos >= data.length) {
                    throw new GeneralException("TLV tag is truncated");
                }
                if ((data[pos++] & 0x80) == 0) {
                    break;
                }
            }
        }
        byte[] tagBytes = Arrays.copyOfRange(data, start, pos);
        if (pos >= data.length) {
            throw new GeneralException("TLV data ends before the length");
        }
        int length = data[pos++] & 0xFF;
        // Long form: the low seven bits count the length bytes, at most three, so 82 01 2C gives a
        // length of 300.
        if (length > 0x80) {
            int count = length & 0x7F;
            if (count > 3 || pos + count > data.length) {
                throw new GeneralException("Invalid TLV length");
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (data[pos++] & 0xFF);
            }
        } else if (length == 0x80) {
            // 0x80 marks an indefinite length, which is rejected.
            throw new GeneralException("Indefinite TLV length");
        }
        if (pos + length > data.length) {
            throw new GeneralException("TLV value is truncated");
        }
        end[0] = pos + length;
        // The value is copied out of the input, so later changes to data do not reach this object.
        return new Tlv(ByteSequence.wrap(tagBytes), ByteSequence.wrap(Arrays.copyOfRange(data, pos, pos + length)));
    }

    @Override
    public String toString() {
        // Gives the tag, the value length in decimal and the value, separated by spaces; for
        // example, tag 9F36 with two value bytes gives "9F36 2 " followed by the value's hex.
        return tag.toHex() + " " + value.length() + " " + value.toHex();
    }
}
