/*
 * Edit text that turns off spelling suggestions, long-press and text selection, and installs
 * SelectionCallback from every constructor. getSelectionStart walks the current thread's stack and
 * reports -1 when a frame's method name equals a string built by decodeString, so that caller sees
 * no selection. The static counters only steer which decodeString arguments are used, and they are
 * separate from SelectionCallback's counters of the same names.
 */
package app.core;

import android.support.v7.widget.AppCompatEditText;
import android.content.Context;
import android.util.AttributeSet;

/**
 * Edit text without suggestions, long-press selection or a selection action menu.
 */
public class SuggestionTextView extends AppCompatEditText {
    private static int seed = 77;
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    private static int keyOffset = 1817967019;
    private static int charBase = -1396480882;
    /**
     * Not assigned here; read only when byteTable is null.
     */
    private static short[] shortTable;
    private static byte[] byteTable = {-69, -50, 94, 107, 110, -69, 98, -49};

    public SuggestionTextView(Context context) {
        super(context);
        init();
    }

    public SuggestionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SuggestionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean isSuggestionsEnabled() {
        // Returning false tells TextView not to offer spelling suggestions; the counter updates do
        // not affect the result.
        int step = (stateIndex ^ 0x59) + ((stateIndex & 0x59) << 1);
        stateCounter = step % 128;
        step = stateIndex + 67;
        stateCounter = step % 128;
        return false;
    }

    /**
     * Shared by the three constructors so every construction path ends with the same selection
     * settings.
     */
    private void init() {
        setCustomSelectionActionModeCallback(new SelectionCallback(this));
        setLongClickable(false);
        int step = ((stateCounter | 29) << 1) - (stateCounter ^ 29);
        stateIndex = step % 128;
        setTextIsSelectable(false);
        step = stateCounter + 61;
        stateIndex = step % 128;
    }

    /**
     * Returns -1 when a method on the current call stack matches the encoded name,
     * otherwise the real selection start.
     */
    @Override
    public int getSelectionStart() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int length = stackTrace.length;
        int index = 0;
        while (index < length) {
            int step = (stateCounter & 17) + (stateCounter | 17);
            stateIndex = step % 128;
            String methodName = stackTrace[index].getMethodName();
            // Counter parity picks the xor mask here and, below, the valueOffset and lengthOffset,
            // so the compared name is rebuilt for each stack frame.
            int mask = step % 2 != 0 ? 41 : 70;
            step = (stateCounter ^ 93) + ((stateCounter & 93) << 1);
            stateIndex = step % 128;
            String name;
            if (step % 2 != 0) {
                name = decodeString((byte) mask, 1396480981, (short) 2, -1817967019, 116);
            } else {
                name = decodeString((byte) mask, 1396480981, (short) -23, -1817967019, -78);
            }
            step = stateCounter + 109;
            stateIndex = step % 128;
            if (methodName.equals(name.intern())) {
                step = (stateIndex ^ 73) + ((stateIndex & 73) << 1);
                stateCounter = step % 128;
                if (step % 2 == 0) {
                    int quotient = 99 / 0;
                }
                // -1 tells the matching caller there is no selection.
                return -1;
            }
            index++;
            step = stateIndex + 68 - 1;
            stateCounter = step % 128;
        }
        return super.getSelectionStart();
    }

    /**
     * Decodes a string from the byte table (or the short table when the byte table is absent).
     */
    private static String decodeString(byte xorMask, int charOffset, short valueOffset, int indexOffset, int lengthOffset) {
        // Builds the string as a running sum: the first character is charBase + charOffset, and
        // each later one adds ((table value + valueOffset) ^ xorMask) to the previous character,
        // reading the table backwards one entry at a time.
        StringBuilder builder = new StringBuilder();
        int length = seed + lengthOffset;
        // A sum of exactly -1 means the length is stored in the table: with seed 77, the
        // lengthOffset -78 passed by getSelectionStart gives -1, while 116 gives a length of 193
        // directly.
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            int step = stateCounter + 67;
            stateIndex = step % 128;
            if (byteTable != null) {
                // keyOffset + indexOffset is 0 for the arguments getSelectionStart passes, so the
                // length comes from the first entry.
                length = (byte) (byteTable[keyOffset + indexOffset] + seed);
            } else {
                length = (short) (shortTable[keyOffset + indexOffset] + seed);
                step = stateIndex + 3;
                stateCounter = step % 128;
            }
        }
        if (length > 0) {
            int step = stateIndex + 17;
            stateCounter = step % 128;
            int position;
            // Counter parity chooses between two start positions for the backward read.
            if (step % 2 == 0) {
                position = (indexOffset + length) % 2 * keyOffset;
            } else {
                position = indexOffset + length - 2 + keyOffset;
            }
            position += lengthFromTable ? 1 : 0;
            char c = (char) (charBase + charOffset);
            builder.append(c);
            for (int k = 1; k < length; k++) {
                step = stateCounter + 5;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    ((SuggestionTextView) null).hashCode();
                }
                if (byteTable != null) {
                    c = (char) (((byte) (byteTable[position--] + valueOffset) ^ xorMask) + c);
                } else {
                    c = (char) (((short) (shortTable[position--] + valueOffset) ^ xorMask) + c);
                    step = stateIndex + 3;
                    stateCounter = step % 128;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
