package com.sylatix.codec;

/**
 * A two-byte ISO 7816 status word (SW1 SW2) as returned at the end of an APDU response.
 */
public final class StatusWord {

    private final char value;

    public StatusWord(final char value) {
        this.value = value;
    }

    public char getValue() {
        return value;
    }

    public byte[] toBytes() {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof StatusWord && ((StatusWord) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.format("%04X", (int) value);
    }
}
