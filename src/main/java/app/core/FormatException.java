/*
 * Builds the message text for a runtime exception raised about an Epoxy model and a view type.
 * Both constructors pass through buildMessage, which puts the caller's message first and then
 * joins text pieces returned by decode with the view type and the model's toString. decode reads
 * its input from the static byteTable, or from shortTable when byteTable is null, offset by
 * baseIndex, lengthBias and charBase.
 */
package app.core;
import com.airbnb.epoxy.EpoxyModel;

class FormatException extends RuntimeException {
    private static short[] shortTable;
    // counters advanced on every call; their parity picks the branches below
    private static int flowState = 0;
    private static int flowStep = 1;
    private static int baseIndex = 208154263;
    private static byte[] byteTable = {};
    private static int lengthBias = -1320124433;
    private static int charBase = -16640108;

    /**
     * Delegates with an empty prefix, so the message begins directly with the first decoded piece.
     */
    FormatException(EpoxyModel<?> epoxyModel, int viewType) {
        this(epoxyModel, "", viewType);
    }

    FormatException(EpoxyModel<?> epoxyModel, String message, int viewType) {
        super(buildMessage(epoxyModel, message, viewType));
    }

    private static String buildMessage(EpoxyModel<?> epoxyModel, String message, int viewType) {
        if (!true) {
        }
        // The caller's message leads, and epoxyModel must be non-null because its toString is
        // called.
        StringBuilder stringBuilder = new StringBuilder(message);
        stringBuilder.append(decode((byte) 0, 16640140, (short) 0, -208154263, 1320124444).intern()).append(viewType).append(decode((byte) 0, 16640140, (short) 0, -208154253, 1320124441).intern()).append(epoxyModel.toString());
        stringBuilder.append(decode((byte) 0, 16640118, (short) 0, -208154246, 1320124435).intern()).append(decode((byte) 0, 16640177, (short) 0, -208154245, 1320124970).intern());
        String stringBuilder2 = stringBuilder.toString();
        int i = flowState + 113;
        flowStep = i % 128;
        return stringBuilder2;
    }

    // Decodes an obfuscated string from the byte or short table
    private static String decode(byte b, int i, short s, int i2, int i3) {
        if (!true) {
        }
        // Output length comes from lengthBias plus i3, and characters are read backwards from the
        // table.
        StringBuilder stringBuilder = new StringBuilder();
        // For buildMessage's first call, -1320124433 + 1320124444 gives a count of 11 characters.
        int count = lengthBias + i3;
        // A sum of exactly -1 means the length is instead stored in the table at baseIndex + i2.
        boolean atEnd = count == -1;
        if (atEnd) {
            int step = flowState + 75;
            flowStep = step % 128;
            if (byteTable != null) {
                count = (byte) (byteTable[baseIndex + i2] + lengthBias);
            } else {
                count = (short) (shortTable[baseIndex + i2] + lengthBias);
            }
        }
        // A zero or negative count skips the loop and returns an empty string.
        if (count > 0) {
            int position = i2 + count - 2 + baseIndex;
            int adjust;
            if (atEnd) {
                int step = flowState + 101;
                flowStep = step % 128;
                adjust = 1;
            } else {
                adjust = 0;
            }
            // Reading starts at the last slot of the run and moves down; when the length came from
            // the table, one slot is added so that the length entry itself is not read as a
            // character.
            int index = position + adjust;
            char c2 = (char) (charBase + i);
            stringBuilder.append(c2);
            // Each character is the previous one plus the table entry, offset by s and XORed with
            // b, so the table holds differences between neighbouring characters.
            for (int n = 1; n < count; n++) {
                if (byteTable != null) {
                    c2 = (char) (((byte) (byteTable[index--] + s) ^ b) + c2);
                } else {
                    c2 = (char) (((short) (shortTable[index--] + s) ^ b) + c2);
                    int step = flowStep + 101;
                    flowState = step % 128;
                }
                stringBuilder.append(c2);
            }
        }
        return stringBuilder.toString();
    }
}
