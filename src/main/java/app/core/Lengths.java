package app.core;

/** Sizes of DER length fields. */
final class Lengths {
    private Lengths() {
    }

    /**
     * Number of bytes the length field takes for a body of the given length: one byte up to 127,
     * otherwise a count byte followed by the length in big-endian bytes.
     */
    static int sizeOf(int length) {
        int size = 1;
        if (length > 127) {
            int remaining = length;
            while (remaining != 0) {
                remaining >>>= 8;
                size++;
            }
        }
        return size;
    }
}
