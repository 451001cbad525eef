package com.sylatix.codec2;

import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.sdk.model.Level;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class FieldEncoder extends SessionBase<ByteSequence> {
    // Counters that drive the opaque branch predicates throughout this class.
    private static int counterB = 0;
    private static int counterA = 1;
    private static int counterD = 0;
    private static int counterC = 1;
    private static long mixKey;
    private static char[] charTable;
    private static long secondaryKey;
    private static char[] secondaryTable;
    private static final byte[] nameBytes;
    private static int byteSeed;
    static {
        initMixKey();
        initCharTable();
        nameBytes = new byte[]{};
        byteSeed = 244;
        int unused = counterA + 105;
        counterB = unused % 128;
        unused = counterD + 23;
        counterC = unused % 128;
        if (unused % 2 == 0) {
            unused = counterB + 105;
            counterA = unused % 128;
        } else {
            unused = counterA + 27;
            counterB = unused % 128;
        }
    }
    private final int slotCount = 6;

    public FieldEncoder(ByteSequence source) {
        handle = ByteSequence.allocate(6);
        handle.setByte(1, source.getByte(3));
        handle.setByte(1, (byte) (handle.getByte(1) & 3));
        decodeString(17, 0, '\u0000').intern();
        StringBuilder builder = new StringBuilder(decodeString(30, 17, '\u3585').intern()).append(handle)
                .append(decodeString(6, 47, '\u8514').intern()).append(BitUtils.format(handle))
                .append(decodeString(1, 53, '\uc8eb').intern());
        int unused = counterB + 71;
        counterA = unused % 128;
        try {
            Object.class.getMethod(decodeMethodName((byte) 0, (byte) 0, (byte) 0), (Class<?>[]) null)
                    .invoke(builder, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause == null) {
                throw rethrow(e);
            }
            unused = counterA + 81;
            counterB = unused % 128;
            throw rethrow(cause);
        }
        unused = counterB + 19;
        counterA = unused % 128;
        if (unused % 2 == 0) {
            // Deliberate trap: throws ArithmeticException.
            int trap = 68 / 0;
        }
    }

    public final ByteSequence getPayload() {
        int unused = counterD + 69;
        counterC = unused % 128;
        if (unused % 2 == 0) {
            unused = counterB + 115;
            counterA = unused % 128;
        }
        ByteSequence payload = handle;
        unused = counterA + 53;
        counterB = unused % 128;
        if (unused % 2 == 0) {
            unused = counterC + 33;
            counterD = unused % 128;
        } else {
            unused = counterC + 15;
            counterD = unused >>> 120;
        }
        return payload;
    }

    public final void setSecureMode(boolean rekeyEnabled) {
        int unused = counterC + 75;
        counterD = unused % 128;
        if (rekeyEnabled) {
            unused = counterA + 17;
            counterB = unused % 128;
            handle.setByte(3, (byte) (handle.getByte(3) | 2));
            unused = counterA + 11;
            counterB = unused % 128;
            if (unused % 2 != 0) {
                unused = counterD - 2;
                counterC = unused + 21802;
            } else {
                unused = counterD + 23;
                counterC = unused % 128;
            }
        } else {
            handle.setByte(3, (byte) (handle.getByte(3) | 4));
        }
        decodeString(34, 54, '\u0000').intern();
        BitUtils.format(handle);
    }

    private void setFlagBit5() {
        int unused = counterC + 125;
        counterD = unused % 128;
        if (unused % 2 != 0) {
            unused = counterB + 69;
            counterA = unused % 128;
        } else {
            unused = counterB + 77;
            counterA = unused % 128;
        }
        handle.setByte(3, (byte) (handle.getByte(3) | 32));
        decodeString(41, 88, '\u1439').intern();
        BitUtils.format(handle);
        unused = counterB + 13;
        counterA = unused % 128;
        if (unused % 2 != 0) {
            unused = counterD + 119;
            counterC = unused % 128;
        } else {
            unused = counterD << 96;
            counterC = unused << 99;
        }
    }

    private void setFlagBits0And2() {
        int unused = counterA + 43;
        counterB = unused % 128;
        unused = counterC + 111;
        counterD = unused % 128;
        if (unused % 2 != 0) {
            unused = counterA + 109;
            counterB = unused % 128;
        }
        handle.setByte(0, (byte) (handle.getByte(0) | 4));
        decodeString(38, 129, '\u0000').intern();
        BitUtils.format(handle);
        handle.setByte(0, (byte) (handle.getByte(0) | 1));
        decodeString(48, 167, '\u06FE').intern();
        BitUtils.format(handle);
        unused = counterB + 125;
        counterA = unused % 128;
        unused = counterD + 1;
        counterC = unused % 128;
    }

    public final void setFlagBit0() {
        int unused = counterA + 73;
        counterB = unused % 128;
        unused = counterD + 9;
        counterC = unused % 128;
        handle.setByte(3, (byte) (handle.getByte(3) | 1));
        decodeString(63, 215, '\ubcd5').intern();
        BitUtils.format(handle);
        unused = counterD + 37;
        counterC = unused % 128;
        if (unused % 2 != 0) {
            unused = counterB + 93;
            counterA = unused % 128;
        }
    }

    public final void setFlagBit7() {
        int unused = counterD + 41;
        counterC = unused % 128;
        if (unused % 2 == 0) {
            unused = counterB + 79;
            counterA = unused % 128;
        }
        handle.setByte(0, (byte) (handle.getByte(0) | 128));
        decodeString(77, 278, '\u1ff6').intern();
        BitUtils.format(handle);
        unused = counterA + 77;
        counterB = unused % 128;
        unused = counterC + 63;
        counterD = unused % 128;
        if (unused % 2 == 0) {
            unused = counterB + 21;
            counterA = unused % 128;
        }
    }

    public final void setFlagBit6() {
        int unused = counterD + 41;
        counterC = unused % 128;
        if (unused % 2 == 0) {
            unused = counterB + 19;
            counterA = unused % 128;
        }
        handle.setByte(1, (byte) (handle.getByte(1) | 64));
        decodeString(72, 355, '\u0000').intern();
        BitUtils.format(handle);
        unused = counterB + 77;
        counterA = unused % 128;
        unused = counterC + 1;
        counterD = unused % 128;
        if (unused % 2 == 0) {
            unused = counterA + 91;
            counterB = unused % 128;
        }
    }

    private void setFlagBit2() {
        int unused = counterD + 107;
        counterC = unused % 128;
        handle.setByte(0, (byte) (handle.getByte(0) | 4));
        decodeString(59, 427, '\u0000').intern();
        BitUtils.format(handle);
        unused = counterC + 61;
        counterD = unused % 128;
        if (unused % 2 != 0) {
            unused = counterB + 117;
            counterA = unused % 128;
            unused = counterB + 23;
            counterA = unused % 128;
        }
    }

    private void setFlagBits2And4() {
        int unused = counterC + 93;
        counterD = unused % 128;
        handle.setByte(0, (byte) (handle.getByte(0) | 4));
        handle.setByte(3, (byte) (handle.getByte(3) | 16));
        decodeString(47, 486, '\u0000').intern();
        BitUtils.format(handle);
        unused = counterA + 57;
        counterB = unused % 128;
        unused = counterD + 21;
        counterC = unused % 128;
        if (unused % 2 == 0) {
            unused = counterB + 55;
            counterA = unused % 128;
            // Deliberate trap: throws NullPointerException.
            ((FieldEncoder) null).hashCode();
        } else {
            unused = counterA + 1;
            counterB = unused % 128;
        }
    }

    public final void applyMask(ByteSequence mask) {
        int i = 0;
        while (i < handle.length()) {
            int unused = counterC + 117;
            counterD = unused % 128;
            byte maskByte = mask.getByte(i);
            handle.setByte(i, (byte) (handle.getByte(i) & maskByte));
            i++;
            unused = counterC + 39;
            counterD = unused % 128;
            if (unused % 2 != 0) {
                unused = counterB + 9;
                counterA = unused % 128;
            } else {
                unused = counterB + 45;
                counterA = unused % 128;
            }
        }
        int unused = counterA + 79;
        counterB = unused % 128;
        decodeString(28, 533, '\u8702').intern();
        BitUtils.format(handle);
    }

    public final void setFlagBits7And5() {
        int unused = counterA + 125;
        counterB = unused % 128;
        unused = counterA + 19;
        counterB = unused % 128;
        if (unused % 2 == 0) {
            unused = counterC + 31;
            counterD = unused % 128;
        } else {
            counterD = counterC >>> 112 << -101;
        }
        handle.setByte(0, (byte) (handle.getByte(0) | 128));
        handle.setByte(0, (byte) (handle.getByte(0) | 32));
        decodeString(78, 561, '\u1564').intern();
        BitUtils.format(handle);
        unused = counterB + 101;
        counterA = unused % 128;
        if (unused % 2 == 0) {
            unused = counterD >> 14;
            counterC = unused - 22078;
        } else {
            unused = counterD + 5;
            counterC = unused % 128;
        }
    }

    public final void clearFlagBits() {
        int unused = counterA + 91;
        counterB = unused % 128;
        boolean extraStep;
        if (unused % 2 != 0) {
            unused = counterD / 74;
            counterC = unused % 6141;
            extraStep = unused >>> 3 == 0;
        } else {
            unused = counterD + 113;
            counterC = unused % 128;
            extraStep = unused % 2 == 0;
        }
        if (extraStep) {
            unused = counterB + 43;
            counterA = unused % 128;
        }
        handle.setByte(3, (byte) (handle.getByte(3) & ~1));
        handle.setByte(5, (byte) (handle.getByte(5) & ~8));
        decodeString(35, 639, '\u0000').intern();
        BitUtils.format(handle);
        unused = counterD + 91;
        counterC = unused % 128;
        unused = counterB + 47;
        counterA = unused % 128;
    }

    public final void setFlagBit3() {
        int unused = counterC + 21;
        counterD = unused % 128;
        handle.setByte(5, (byte) (handle.getByte(5) | 8));
        decodeString(47, 674, '\u0000').intern();
        BitUtils.format(handle);
        unused = counterB + 67;
        counterA = unused % 128;
        unused = counterD + 71;
        counterC = unused % 128;
        if (unused % 2 == 0) {
            unused = counterB + 123;
            counterA = unused % 128;
        } else {
            unused = counterA + 95;
            counterB = unused % 128;
        }
    }

    public final boolean isFlagBit6Set() {
        int unused = counterC + 39;
        counterD = unused % 128;
        if ((handle.getByte(1) & 64) != 0) {
            unused = counterB + 121;
            counterA = unused % 128;
            unused = counterD + 1;
            counterC = unused % 128;
            unused = counterC + 27;
            counterD = unused % 128;
            if (unused % 2 != 0) {
                // Deliberate trap: throws NullPointerException.
                ((FieldEncoder) null).hashCode();
            } else {
                unused = counterB + 65;
                counterA = unused % 128;
            }
            return true;
        }
        unused = counterB + 13;
        counterA = unused % 128;
        unused = counterD + 63;
        counterC = unused % 128;
        return false;
    }

    public final void dispatchField(int fieldByte) {
        int unused = counterD + 91;
        counterC = unused % 128;
        if (unused % 2 == 0) {
            unused = counterA + 57;
            counterB = unused % 128;
        }
        switch (Level.values()[fieldByte - 1]) {
            case LEVEL_FIVE:
                handle.setByte(3, (byte) (handle.getByte(3) | 8));
                decodeString(45, 721, '\u0000').intern();
                BitUtils.format(handle);
                break;
            default:
                break;
        }
        this.dispatchRange(fieldByte);
        unused = counterA + 109;
        counterB = unused % 128;
        unused = counterD + 23;
        counterC = unused % 128;
        if (unused % 2 == 0) {
            // Deliberate trap: throws NullPointerException.
            ((FieldEncoder) null).hashCode();
        } else {
            unused = counterA + 5;
            counterB = unused % 128;
        }
    }

    public final void dispatchValue(int byteValue) {
        int unused = counterB + 21;
        counterA = unused % 128;
        unused = counterB + 103;
        counterA = unused % 128;
        unused = counterD + 109;
        counterC = unused % 128;
        switch (Level.values()[byteValue - 1]) {
            case LEVEL_FIVE:
                this.setFlagBit5();
                break;
            default:
                break;
        }
        this.dispatchRange(byteValue);
        unused = counterC + 29;
        counterD = unused % 128;
        if (unused % 2 != 0) {
            unused = counterA + 83;
            counterB = unused % 128;
        }
    }

    private void dispatchRange(int rangeCode) {
        int unused = counterA + 79;
        counterB = unused % 128;
        unused = counterC + 11;
        counterD = unused % 128;
        switch (Level.values()[rangeCode - 1]) {
            case LEVEL_FOUR:
                this.setFlagBits2And4();
                break;
            case LEVEL_SIX:
                this.setFlagBit2();
                break;
            case LEVEL_ONE:
            case LEVEL_TWO:
                this.setFlagBit5();
                unused = counterA + 53;
                counterB = unused % 128;
                break;
            case LEVEL_THREE:
                this.setFlagBits0And2();
                unused = counterD + 81;
                counterC = unused % 128;
                break;
            default:
                break;
        }
    }

    @Override
    public final String toString() {
        int unused = counterD + 39;
        counterC = unused % 128;
        String string = decodeString(28, 766, '\u8fb8').intern();
        unused = counterA + 81;
        counterB = unused % 128;
        unused = counterC + 53;
        counterD = unused % 128;
        if (unused % 2 != 0) {
            unused = counterB + 103;
            counterA = unused % 128;
        } else {
            unused = counterA + 7;
            counterB = unused % 128;
            unused = counterB + 55;
            counterA = unused % 128;
        }
        return string;
    }

    // Decodes a string from the char table.
    private static String decodeString(int len, int initialOffset, char startingChar) {
        int unused = counterB + 85;
        counterA = unused % 128;
        unused = counterC + 87;
        counterD = unused % 128;
        char[] buffer = new char[len];
        int i = 0;
        while (i < len) {
            unused = counterC + 115;
            counterD = unused % 128;
            if (unused % 2 != 0) {
                unused = counterA + 101;
                counterB = unused % 128;
                buffer[i] = (char) (int) (charTable[initialOffset / i] * (i / mixKey) + startingChar);
                i += 8;
            } else {
                buffer[i] = (char) (int) (charTable[initialOffset + i] ^ i * mixKey ^ startingChar);
                i++;
            }
        }
        unused = counterB + 51;
        counterA = unused % 128;
        return new String(buffer);
    }

    // Decodes a string from the secondary table.
    private static String decodeString(int len, char initialValue, int initialOffset) {
        int unused = counterB + 17;
        counterA = unused % 128;
        char[] buffer = new char[len];
        int i = unused % 2 == 0 ? 1 : 0;
        while (i < len) {
            unused = counterB + 39;
            counterA = unused % 128;
            if (unused % 2 != 0) {
                buffer[i] = (char) (int) (secondaryTable[initialOffset + i] ^ i * secondaryKey ^ initialValue);
                i++;
            } else {
                long value = secondaryTable[initialOffset + i];
                long index = i;
                buffer[i] = (char) (int) (value * (index * secondaryKey) ^ initialValue);
                i += 88;
            }
        }
        return new String(buffer);
    }

    // Builds the reflectively invoked method name from the name bytes.
    private static String decodeMethodName(byte seed, byte start, byte lengthCode) {
        int unused = counterD + 125;
        counterC = unused % 128;
        boolean compact;
        if (unused % 2 == 0) {
            unused = counterB + 93;
            counterA = unused % 128;
            compact = false;
        } else {
            compact = true;
        }
        int index = 0;
        int position;
        int value;
        int last;
        byte[] source;
        byte[] result;
        if (compact) {
            position = start * 3 + 4;
            int size = 8 - lengthCode * 4;
            source = nameBytes;
            value = 116 - seed * 4;
            result = new byte[size];
            last = size - 1;
        } else {
            position = (4 << start) + 89;
            int size = 34 << (2 >> lengthCode);
            source = nameBytes;
            value = (3 >> seed) + 6;
            result = new byte[size];
            last = size + 13;
            if (source == null) {
                unused = counterA + 19;
                counterB = unused % 128;
            }
        }
        if (source == null) {
            value = last + position + 2;
            position++;
        }
        while (true) {
            result[index] = (byte) value;
            if (index++ == last) {
                String name = new String(result, 0);
                unused = counterA + 21;
                counterB = unused % 128;
                unused = counterD + 77;
                counterC = unused % 128;
                if (unused % 2 == 0) {
                    unused = counterA + 67;
                    counterB = unused % 128;
                }
                return name;
            }
            value = value + source[position] + 2;
            position++;
        }
    }

    static void initCharTable() {
        int unused = counterA + 49;
        counterB = unused % 128;
        char[] table = new char[794];
        try {
            ByteBuffer.wrap(decodeString(1588, '\u0000', 0).intern().getBytes(decodeString(10, '\u0000', 1588).intern()))
                    .asCharBuffer().get(table, 0, 794);
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        charTable = table;
        mixKey = 7136254655107303295L;
        unused = counterA + 5;
        counterB = unused % 128;
    }

    static void initMixKey() {
        secondaryKey = 5589155069025885432L;
        secondaryTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
