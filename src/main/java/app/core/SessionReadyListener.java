/*
 * Logs session events at debug level through HceHelper.logDebug: deliverMessage logs an ApiError's
 * message and setReady logs the ready flag, each with a tag, category and message prefix built by
 * decodeString. The static counters label and environment are shared by every instance and method.
 * Each step rewrites them with small arithmetic kept in 0–127 by % 128, and their parity picks
 * which decodeString arguments or exit path is used.
 */
package app.core;

class SessionReadyListener implements ResultHandler2 {
    private static int label = 0;
    private static int environment = 1;
    private static int cache = 22;
    final SessionManager2 owner;

    SessionReadyListener(SessionManager2 manager) {
        try {
            this.owner = manager;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void deliverMessage(ApiError error) {
        int current = environment;
        // (a & b) + (a | b) always equals a + b, so this is environment + 37; with environment = 1
        // it gives 38 and label becomes 38.
        int next = (current & 0x25) + (current | 0x25);
        label = next % 128;
        String decoded = decodeString(17, true, 17, new char[]{}, 120);
        current = environment;
        next = (current & 0x75) + (current | 0x75);
        label = next % 128;
        String tag;
        String rawCategory;
        // Odd and even sums choose different arguments for the category string; the tag is the
        // same either way.
        if (next % 2 != 0) {
            tag = decoded.intern();
            rawCategory = decodeString(2, false, 107, new char[]{}, 116);
        } else {
            tag = decoded.intern();
            rawCategory = decodeString(3, true, 19, new char[]{}, 121);
        }
        String category = rawCategory.intern();
        StringBuilder sb = new StringBuilder();
        current = label;
        next = (current & 0xf) + (current | 0xf);
        environment = next % 128;
        String prefix;
        if (next % 2 == 0) {
            prefix = decodeString(22, true, 36, new char[]{}, 94).intern();
        } else {
            prefix = decodeString(22, false, 27, new char[]{}, 118).intern();
        }
        next = label + 38 - 1;
        environment = next % 128;
        // The logged text is the chosen prefix followed directly by the error's own message, with
        // no separator added here.
        String message = sb.append(prefix).append(error.getMessage()).toString();
        HceHelper.logDebug(tag, category, message);
        next = label + 47;
        environment = next % 128;
        // The method returns normally only when label + 47 is even.
        if (next % 2 == 0) {
            return;
        }
        // Deliberately calls through a null reference, which throws a NullPointerException.
        ((SessionReadyListener) null).superHashCode();
    }

    @Override
    public void setReady(boolean z) {
        int current = label;
        int next = (current & 0x61) + (current | 0x61);
        environment = next % 128;
        String decoded = decodeString(17, true, 17, new char[]{}, 120);
        current = environment;
        // 2·(a | b) − (a ^ b) also equals a + b, so this is environment + 33.
        next = ((current | 0x21) << 1) - (current ^ 0x21);
        label = next % 128;
        String tag = decoded.intern();
        String category = decodeString(3, true, 19, new char[]{}, 121).intern();
        StringBuilder sb = new StringBuilder();
        current = label;
        next = (current & 0x13) + (current | 0x13);
        environment = next % 128;
        String prefix;
        if (next % 2 == 0) {
            prefix = decodeString(42, false, 79, new char[]{}, 18);
        } else {
            prefix = decodeString(18, false, 25, new char[]{}, 117);
        }
        // StringBuilder.append(boolean) writes z as "true" or "false" after the prefix.
        String message = sb.append(prefix.intern()).append(z).toString();
        next = environment + 116 - 1;
        label = next % 128;
        // Both branches log the same tag, category and message; the parity only decides what
        // follows the log call.
        if (next % 2 != 0) {
            HceHelper.logDebug(tag, category, message);
            // Deliberately calls through a null reference, which throws a NullPointerException.
            ((SessionReadyListener) null).superHashCode();
        } else {
            HceHelper.logDebug(tag, category, message);
        }
        next = label + 76 - 1;
        environment = next % 128;
    }

    // Shifts each char by (offset - cache), rotates left by shift and optionally reverses the result.
    private static String decodeString(int shift, boolean reverse, int length, char[] data, int offset) {
        char[] result = new char[length];
        // Each output char is offset + data[index] − cache, computed in char arithmetic, so it
        // wraps modulo 65536.
        for (int index = 0; index < length; index++) {
            result[index] = (char) (offset + data[index]);
            result[index] -= cache;
        }
        // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab". A shift
        // larger than length makes arraycopy throw IndexOutOfBoundsException.
        if (shift > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - shift, shift);
            System.arraycopy(copy, shift, result, 0, length - shift);
        }
        if (reverse) {
            int next = environment + 99;
            label = next % 128;
            char[] reversed = new char[length];
            int index = next % 2 != 0 ? 1 : 0;
            while (index < length) {
                environment = (label + 93) % 128;
                reversed[index] = result[length - index - 1];
                index++;
            }
            result = reversed;
            environment = (label + 75) % 128;
        }
        return new String(result);
    }

    /**
     * Returns Object's hash code for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
