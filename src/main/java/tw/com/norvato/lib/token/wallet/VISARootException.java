package tw.com.norvato.lib.token.wallet;

import app.core.CharIndex;
import app.core.StringCipher;

import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.wallet.utils.oshelper.android.DeviceFingerprint;

/**
 * Root-detection exception; creating one reports the device fingerprint.
 */
@PublicAPI
public final class VISARootException extends Exception {
    private static long cipherKey;
    // Flow counters; their parity picks between the branches below.
    private static int flowCounter;
    private static int flowOffset;
    private static int pairCounter;
    private static int pairOffset;
    private static char gridSize;
    private static char[] alphabet;

    static {
        flowCounter = 0;
        flowOffset = 1;
        initKey();
        pairCounter = 0;
        pairOffset = 1;
        gridSize = '\u0006';
        alphabet = new char[]{};
        int next = flowOffset + 53;
        flowCounter = next % 128;
    }

    public VISARootException(final Throwable cause) {
        super(cause);
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decode(27, unmask(new char[]{}).intern(), (byte) 51).intern()).append(DeviceFingerprint.getFingerprint()).append(decode(16, unmask(new char[]{}).intern(), (byte) 22).intern()).append(ContextHolder.canonForm);
        ReportUtils.reportEvent(decode(3, unmask(new char[]{}).intern(), (byte) 22).intern(), stringBuilder.toString());
    }

    public VISARootException(final String s) {
        super(s);
        final StringBuilder sb = new StringBuilder();
        sb.append(decode(27, unmask(new char[]{}).intern(), (byte) 51).intern()).append(DeviceFingerprint.getFingerprint()).append(decode(16, unmask(new char[]{}).intern(), (byte) 22).intern()).append(ContextHolder.canonForm);
        ReportUtils.reportEvent(decode(3, unmask(new char[]{}).intern(), (byte) 22).intern(), sb.toString());
    }

    /**
     * Decodes character pairs by their positions in the alphabet grid;
     * equal pairs are only shifted back.
     */
    private static String decode(int length, final String source, final byte shift) {
        Object chars = source;
        int selector;
        if (source != null) {
            int next = flowOffset + 39;
            flowCounter = next % 128;
            selector = next % 2 != 0 ? 1 : 68;
        } else {
            int next = flowOffset + 71;
            flowCounter = next % 128;
            selector = 73;
        }
        if (selector == 68) {
            int next = pairOffset + 51;
            pairCounter = next % 128;
            chars = source.toCharArray();
        }
        final char[] input = (char[]) chars;
        final char[] table = alphabet;
        final char size = gridSize;
        final char[] output = new char[length];
        if (length % 2 != 0) {
            int next = flowCounter + 111;
            flowOffset = next % 128;
            if (next % 2 == 0) {
                length += 4;
                output[length] = (char) (input[length] + shift);
            } else {
                length--;
                output[length] = (char) (input[length] - shift);
            }
        }
        if (length > 1) {
            int next = flowCounter + 5;
            flowOffset = next % 128;
            int index = 0;
            while (index < length) {
                int step = pairCounter + 1;
                pairOffset = step % 128;
                final char first;
                final char second;
                if (step % 2 == 0) {
                    first = input[index];
                    second = input[index / 1];
                } else {
                    first = input[index];
                    second = input[index + 1];
                }
                if (first == second) {
                    output[index] = (char) (first - shift);
                    output[index + 1] = (char) (second - shift);
                } else {
                    final int firstRow = CharIndex.rowOf(first, size);
                    final int firstColumn = CharIndex.columnOf(first, size);
                    final int secondRow = CharIndex.rowOf(second, size);
                    final int secondColumn = CharIndex.columnOf(second, size);
                    if (firstColumn == secondColumn) {
                        int flowNext = flowOffset + 71;
                        flowCounter = flowNext % 128;
                        int pairNext = pairCounter + 61;
                        pairOffset = pairNext % 128;
                        final int shiftedFirst = CharIndex.shift(firstRow, size);
                        final int shiftedSecond = CharIndex.shift(secondRow, size);
                        final int firstCell = CharIndex.cellAt(shiftedFirst, firstColumn, size);
                        final int secondCell = CharIndex.cellAt(shiftedSecond, secondColumn, size);
                        output[index] = table[firstCell];
                        output[index + 1] = table[secondCell];
                    } else if (firstRow == secondRow) {
                        int flowNext = flowOffset + 73;
                        flowCounter = flowNext % 128;
                        final int shiftedFirst = CharIndex.shift(firstColumn, size);
                        final int shiftedSecond = CharIndex.shift(secondColumn, size);
                        final int firstCell = CharIndex.cellAt(firstRow, shiftedFirst, size);
                        final int secondCell = CharIndex.cellAt(secondRow, shiftedSecond, size);
                        output[index] = table[firstCell];
                        output[index + 1] = table[secondCell];
                    } else {
                        int flowNext = flowCounter + 107;
                        flowOffset = flowNext % 128;
                        final int firstCell = CharIndex.cellAt(firstRow, secondColumn, size);
                        final int secondCell = CharIndex.cellAt(secondRow, firstColumn, size);
                        output[index] = table[firstCell];
                        if (flowNext % 2 == 0) {
                            output[index << 1] = table[secondCell];
                        } else {
                            output[index + 1] = table[secondCell];
                        }
                    }
                }
                index += 2;
                int after = flowCounter + 51;
                flowOffset = after % 128;
            }
        }
        return new String(output);
    }

    /**
     * Unmasks a string whose first four characters carry the key stream.
     */
    private static String unmask(final char[] masked) {
        final char[] chars = StringCipher.permute(cipherKey, masked);
        int index = 4;
        while (index < chars.length) {
            int next = flowOffset + 63;
            flowCounter = next % 128;
            final int position = index - 4;
            chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ position * cipherKey);
            index++;
            int after = flowCounter + 83;
            flowOffset = after % 128;
        }
        return new String(chars, 4, chars.length - 4);
    }

    static void initKey() {
        cipherKey = 4353983593948441668L;
    }
}
