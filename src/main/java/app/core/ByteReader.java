package app.core;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Reads ASN.1 values (BER or DER) one after another from a stream. */
public class ByteReader extends FilterInputStream {
    public ByteReader(InputStream in) {
        super(in);
    }

    public ByteReader(byte[] bytes) {
        this(bytes, false);
    }

    /** Values are always parsed as they are read, so lazy parsing gives the same values. */
    public ByteReader(byte[] bytes, boolean lazy) {
        super(new ByteArrayInputStream(bytes));
    }

    /** Reads the next value; null at the end of the stream or at an end-of-contents marker. */
    public StringDecoder readValue() throws IOException {
        int identifier = read();
        if (identifier < 0) {
            return null;
        }
        int tagNo = readTagNumber(identifier);
        int length = readLength();
        if (identifier == 0) {
            if (length != 0) {
                throw new IOException("malformed end-of-contents marker");
            }
            return null;
        }
        boolean constructed = (identifier & 0x20) != 0;
        if (length < 0) {
            if (!constructed) {
                throw new IOException("indefinite length primitive encoding encountered");
            }
            List<StringDecoder> items = new ArrayList<>();
            StringDecoder item;
            while ((item = readValue()) != null) {
                items.add(item);
            }
            return buildConstructed(identifier, tagNo, items, null);
        }
        byte[] contents = new byte[length];
        readFully(contents);
        if (constructed) {
            return buildConstructed(identifier, tagNo, readAll(contents), contents);
        }
        return buildPrimitive(identifier, tagNo, contents);
    }

    private static List<StringDecoder> readAll(byte[] contents) throws IOException {
        ByteReader reader = new ByteReader(contents);
        List<StringDecoder> items = new ArrayList<>();
        StringDecoder item;
        while ((item = reader.readValue()) != null) {
            items.add(item);
        }
        return items;
    }

    private static StringDecoder buildConstructed(int identifier, int tagNo, List<StringDecoder> items,
                                                  byte[] contents) throws IOException {
        BaseListener[] values = items.toArray(new BaseListener[0]);
        if ((identifier & 0xc0) == 0x80) {
            // a single value under a constructed tag is taken as explicitly tagged
            if (values.length == 1) {
                return new Stream(true, tagNo, values[0]);
            }
            return new Stream(false, tagNo, new ElementIterable(values));
        }
        if ((identifier & 0xc0) == 0 && tagNo == 0x10) {
            return new ElementIterable(values);
        }
        if (contents == null) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            ApduWriter writer = new ApduWriter(out);
            for (BaseListener value : values) {
                writer.write(value);
            }
            contents = out.toByteArray();
        }
        return new RawElement(identifier, tagNo, contents);
    }

    private static StringDecoder buildPrimitive(int identifier, int tagNo, byte[] contents) throws IOException {
        if ((identifier & 0xc0) == 0x80) {
            return new Stream(false, tagNo, new Holder(contents));
        }
        if ((identifier & 0xc0) == 0) {
            switch (tagNo) {
                case 3: {
                    if (contents.length < 1) {
                        throw new IOException("truncated BIT STRING detected");
                    }
                    byte[] bits = new byte[contents.length - 1];
                    System.arraycopy(contents, 1, bits, 0, bits.length);
                    try {
                        return new PacketData(bits, contents[0]);
                    } catch (IllegalArgumentException e) {
                        throw new IOException(e.getMessage(), e);
                    }
                }
                case 4:
                    return new Holder(contents);
                default:
                    break;
            }
        }
        return new RawElement(identifier, tagNo, contents);
    }

    private int readTagNumber(int identifier) throws IOException {
        int tagNo = identifier & 0x1f;
        if (tagNo == 0x1f) {
            tagNo = 0;
            int b = read();
            if ((b & 0x7f) == 0) {
                throw new IOException("corrupted stream - invalid high tag number found");
            }
            while (b >= 0 && (b & 0x80) != 0) {
                tagNo = (tagNo << 7) | (b & 0x7f);
                b = read();
            }
            if (b < 0) {
                throw new EOFException("EOF found inside tag value.");
            }
            tagNo = (tagNo << 7) | (b & 0x7f);
        }
        return tagNo;
    }

    /** The definite length, or -1 for the indefinite form. */
    private int readLength() throws IOException {
        int length = read();
        if (length < 0) {
            throw new EOFException("EOF found when length expected");
        }
        if (length == 0x80) {
            return -1;
        }
        if (length > 127) {
            int size = length & 0x7f;
            if (size > 4) {
                throw new IOException("DER length more than 4 bytes: " + size);
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                int next = read();
                if (next < 0) {
                    throw new EOFException("EOF found reading length");
                }
                length = (length << 8) + next;
            }
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
        }
        return length;
    }

    private void readFully(byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            int count = read(buffer, offset, buffer.length - offset);
            if (count < 0) {
                throw new EOFException("EOF encountered in middle of object");
            }
            offset += count;
        }
    }
}
