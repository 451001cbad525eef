/*
 * Logs the outcome of an HTTP call. A failure is logged through CrashLogger.logError as a
 * decodeText prefix plus the exception message, and a StateHolder with count 9 is then sent
 * through Dispatcher2. A 200 response goes to CrashLogger.logCrashWithIds, and any other status is
 * logged as an error. The static counters label and config are rewritten in every callback and
 * inside decodeText, so all instances share them, and their parity picks the offset for some
 * decodeText calls.
 */
package app.core;

import java.io.IOException;

class FeedbackErrorHandler implements Callback {
    /**
     * Shared by every instance and by decodeText; each update takes a value modulo 128, so it
     * stays in 0..127.
     */
    private static int label = 0;
    private static int config = 1;

    /**
     * Subtracted from every character in decodeText after the offset is added.
     */
    private static int mode = 142;

    final FeedbackRetry retry;

    FeedbackErrorHandler(final FeedbackRetry retry) {
        this.retry = retry;
    }

    @Override
    public void onFailure(final Call call, final IOException ex) {
        final StringBuilder value = new StringBuilder();
        int counter = label + 47;
        config = counter % 128;
        final StringBuilder message;
        // Parity of the new counter picks the offset: with label at its start value 0, counter is
        // 47, which is odd, so 239 is used.
        if (counter % 2 != 0) {
            message = value.append(decodeText(7, true, 43, new char[]{}, 239).intern());
        } else {
            message = value.append(decodeText(7, true, 43, new char[]{}, 7200).intern());
        }
        CrashLogger.logError(message.append(ex.getMessage()).toString());
        final StateHolder holder = new StateHolder();
        holder.setCount(9);
        counter = config + 71;
        label = counter % 128;
        Dispatcher2.getInstance().send(holder);
        // Odd counter values deliberately fail with a NullPointerException
        if (counter % 2 != 0) {
            ((FeedbackErrorHandler) null).superHashCode();
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        int counter = label + 21;
        config = counter % 128;
        // Only status 200 counts as success; any other code, other 2xx values included, takes the
        // error branch and is appended to the logged text.
        if (response.getStatusCode() == 200) {
            counter = label + 111;
            config = counter % 128;
            final String qualifiedName;
            if (counter % 2 == 0) {
                qualifiedName = decodeText(108, true, 127, new char[]{}, 6148);
            } else {
                qualifiedName = decodeText(37, true, 44, new char[]{}, 242);
            }
            CrashLogger.logCrashWithIds(qualifiedName.intern());
        } else {
            final StringBuilder value = new StringBuilder();
            final String prefix = decodeText(8, false, 23, new char[]{}, 233).intern();
            final StringBuilder text = value.append(prefix).append(response.getStatusCode());
            counter = label + 9;
            config = counter % 128;
            CrashLogger.logError(text.toString());
            counter = config + 63;
            label = counter % 128;
        }
        counter = label + 95;
        config = counter % 128;
    }

    // Decodes an obfuscated string literal: shifts, rotates and optionally reverses the characters
    private static String decodeText(int length, boolean reverse, int size, char[] chars, int offset) {
        // Each output char is offset plus the input char minus mode, wrapped to 16 bits; chars
        // must hold at least size entries.
        char[] result = new char[size];
        int index = 0;
        int counter = label + 59;
        config = counter % 128;
        while (index < size) {
            counter = config + 31;
            label = counter % 128;
            result[index] = (char) (offset + chars[index]);
            result[index] = (char) (result[index] - mode);
            ++index;
        }
        // Rotates left by length: with size 5, length 2 and abcde, the first copy puts ab at the
        // end and the second moves cde to the front, giving cdeab. length must not exceed size.
        if (length > 0) {
            counter = label + 55;
            config = counter % 128;
            char[] copy = new char[size];
            System.arraycopy(result, 0, copy, 0, size);
            System.arraycopy(copy, 0, result, size - length, length);
            System.arraycopy(copy, length, result, 0, size - length);
        }
        // Reversal runs after the rotation, so cdeab becomes baedc.
        if (reverse) {
            char[] temp = new char[size];
            int i = 0;
            while (i < size) {
                temp[i] = result[size - i - 1];
                ++i;
            }
            result = temp;
        }
        return new String(result);
    }

    /**
     * Returns the hash from the superclass, Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
