package app.core;

/** A BIT STRING as read from an encoding: its bytes are written back as they came. */
public class PacketData extends Payload {
    public PacketData(byte[] data, int padBits) {
        super(data, padBits);
    }

    @Override
    int encodedLength() {
        return 1 + Lengths.sizeOf(data.length + 1) + data.length + 1;
    }

    @Override
    void writeTo(ApduWriter writer) {
        byte[] contents = new byte[data.length + 1];
        contents[0] = (byte) padBits;
        System.arraycopy(data, 0, contents, 1, data.length);
        writer.writeEncoded(3, contents);
    }
}
