package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Writes ASN.1 values in their own encoding (BER for indefinite-length values, else DER). */
public class ApduWriter {
    private final OutputStream out;

    public ApduWriter(OutputStream out) {
        this.out = out;
    }

    /** Writes one byte. */
    public void write(int b) {
        try {
            out.write(b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void write(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    public void write(byte[] bytes, int offset, int length) {
        try {
            out.write(bytes, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes a definite length field: short form up to 127, long form above. */
    void writeLength(int length) {
        if (length > 127) {
            int size = Lengths.sizeOf(length) - 1;
            write(0x80 | size);
            for (int i = (size - 1) * 8; i >= 0; i -= 8) {
                write(length >> i);
            }
        } else {
            write(length);
        }
    }

    /** Writes the identifier octets: flags carry the class and constructed bits. */
    void writeTag(int flags, int tagNo) {
        if (tagNo < 31) {
            write(flags | tagNo);
            return;
        }
        write(flags | 0x1f);
        int shift = 0;
        while ((tagNo >>> (shift + 7)) != 0) {
            shift += 7;
        }
        for (; shift > 0; shift -= 7) {
            write(0x80 | ((tagNo >>> shift) & 0x7f));
        }
        write(tagNo & 0x7f);
    }

    /** Writes a tag byte, the definite length and the contents. */
    void writeEncoded(int tag, byte[] contents) {
        write(tag);
        writeLength(contents.length);
        write(contents);
    }

    void write(int tag, byte[] contents) {
        writeEncoded(tag, contents);
    }

    /** Writes a value; a null value is written as NULL. */
    public void write(BaseListener value) {
        if (value == null) {
            write(0x05);
            write(0x00);
            return;
        }
        value.getRoot().writeTo(this);
    }

    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
