/*
 * Wraps a byte array as an ElementGroup field, reporting its encoded size and writing the bytes
 * through an ApduWriter.
 */
package app.core;

public class BytesField extends ElementGroup
{
    // Counters that only steer control flow.
    private static int flowCounter = 0;
    private static int flowState = 1;

    public BytesField(byte[] bytes) {
        super(bytes);
    }

    @Override
    boolean isValid() {
        int next = flowCounter + 19;
        flowState = next % 128;
        return false;
    }

    @Override
    int getEncodedLength() {
        int next = flowCounter + 105;
        flowState = next % 128;
        // The varint size of the byte count, plus one byte, plus the bytes themselves; for 10
        // bytes this is varintSize(10) + 1 + 10.
        int length = CountUtil.varintSize(this.environment.length) + 1 + this.environment.length;
        next = flowCounter + 7;
        flowState = next % 128;
        return length;
    }

    @Override
    void writeTo(ApduWriter writer) {
        int next = flowCounter + 51;
        flowState = next % 128;
        // The parity of the shared counter picks whether 5 or 4 is passed with the bytes.
        if (next % 2 == 0) {
            writer.write(5, this.environment);
        } else {
            writer.write(4, this.environment);
        }
        next = flowState + 79;
        flowCounter = next % 128;
    }
}
