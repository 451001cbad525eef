/*
 * Runnable that passes an Event's localized message to its PointFragment. run decodes two text
 * constants from the static encodedChars table, looks up a message for event.key through
 * ErrorMessages, and hands the texts, the message, false and event.flag to the fragment's
 * access$3400. decodeString rebuilds text by slicing the table and then optionally undoing a
 * running-difference encoding, rotating, reversing and shifting the chars, in that order. The
 * static savedIndex and stepIndex counters are rewritten along the way.
 */
package tw.com.galvonex.easyhami.point.fragment;

import app.core.ErrorMessages;
import app.core.Event;

class PointFragment$3
implements Runnable {
    private static int savedIndex = 0;
    private static int stepIndex = 1;
    /**
     * Shared char table that every decodeString call slices by offset and length. The shown code
     * only reads it and never writes it.
     */
    private static char[] encodedChars = new char[]{};
    final PointFragment owner;
    final Event event;

    PointFragment$3(PointFragment pointFragment, Event event) {
        try {
            this.owner = pointFragment;
        }
        catch (NumberFormatException numberFormatException) {
            throw numberFormatException;
        }
        try {
            this.event = event;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
    }

    @Override
    public void run() {
        int n = 2 % 2;
        int n2 = savedIndex + 84 - 1;
        stepIndex = n2 % 128;
        int n3 = n2 % 2;
        String decodedText = decodeString(true, new byte[]{}, new int[]{}).intern();
        int n4 = stepIndex + 97;
        savedIndex = n4 % 128;
        int n5 = n4 % 2;
        // The message is chosen by the event's key, and the event's flag is passed to the fragment
        // call unchanged.
        String message = ErrorMessages.getLocalizedString(this.event.key);
        PointFragment pointFragment = this.owner;
        int n6 = savedIndex + 53;
        stepIndex = n6 % 128;
        String chosenText;
        // Counter parity decides which flags array is used to decode the second text.
        if (n6 % 2 != 0) {
            chosenText = decodeString(false, new byte[]{0, 0, 0, 0, 0, 1}, new int[]{}).intern();
        } else {
            chosenText = decodeString(false, new byte[]{}, new int[]{}).intern();
        }
        PointFragment.access$3400(pointFragment, chosenText, decodedText, message, false, this.event.flag);
        int n7 = stepIndex;
        int n8 = (n7 & 0x37) + (n7 | 0x37);
        savedIndex = n8 % 128;
        if (n8 % 2 != 0) {}
    }

    // Decodes a slice of the encoded character table: params hold offset, length, shift and rotation.
    private static String decodeString(boolean reverse, byte[] flags, int[] params) {
        int n = 2 % 2;
        int n2 = savedIndex + 47;
        stepIndex = n2 % 128;
        int n3 = n2 % 2;
        // params must hold at least four entries: the table offset, the slice length, the shift
        // and the rotation count. The offset plus the length must stay inside encodedChars.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = encodedChars;
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        // With flags present, each output char is twice the input minus the previous output, plus
        // one where the flag is 1. For example, inputs 5 and 6 with flags 1 and 0 give 11, then 12
        // - 11 = 1. flags needs at least length entries.
        if (flags != null) {
            char[] expanded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (flags[i] == 1) {
                    expanded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    int n4 = 2 % 2;
                } else {
                    expanded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = expanded[i];
            }
            chars = expanded;
        }
        // In the else branch the chars rotate left by rotation places, moving the first rotation
        // chars to the end. For example, "abcde" with rotation 2 becomes "cdeab", so rotation must
        // not exceed length.
        if (rotation > 0) {
            int n5 = savedIndex + 3;
            stepIndex = n5 % 128;
            if (n5 % 2 == 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 1, copy, 0, length);
                System.arraycopy(copy, 0, chars, length % rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length >> rotation);
            } else {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
        }
        // Reverses the whole slice into a new array, and the shift step then works on the reversed
        // order.
        if (reverse) {
            char[] reversed = new char[length];
            int i = 0;
            while (i < length) {
                reversed[i] = chars[length - i - 1];
                i++;
                int n6 = savedIndex + 55;
                stepIndex = n6 % 128;
                if (n6 % 2 == 0) {
                    continue;
                }
                int n7 = 2 % 2;
            }
            chars = reversed;
            int n8 = 2 % 2;
        }
        // Subtracts params[2] from every char. Because of the shift > 0 check, a shift of zero or
        // less leaves the chars as they are.
        if (shift > 0) {
            int n9 = 2 % 2;
            for (int i = 0; i < length; i++) {
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }
}
