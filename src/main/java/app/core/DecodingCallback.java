/*
 * Receives the outcome of an ApiClient4 request and reports it. On error it logs a built prefix
 * plus the message through CrashLogger, then passes the stored context, buffer and handler with
 * the message to ServiceBinder.queueRequest. On data it logs the event detail the same way and
 * hands the handler an ApiError with code 505 built from the stored ErrorDetail. The static
 * counters ops and cursor are shared by all instances, rewritten on each call, and their parity
 * picks branches.
 */
package app.core;

import android.content.Context;

final class DecodingCallback implements ApiClient4.ResultCallback {

    /**
     * Every assignment reduces it modulo 128 from non-negative sums, so it stays within 0 to 127.
     */
    private static int ops = 0;
    private static int cursor = 1;
    /**
     * Source characters for decode; the start and length params index into it.
     */
    private static char[] table = {};

    final Context config;
    final StringBuffer environment;
    final ResultHandler2 mode;
    final ApiError.ErrorDetail cache;

    DecodingCallback(Context context, StringBuffer buffer, ResultHandler2 handler, ApiError.ErrorDetail entry) {

        this.config = context;
        this.environment = buffer;
        // (cursor | 115) << 1 minus (cursor ^ 115) equals cursor + 115, so with cursor at 1 ops
        // becomes 116.
        ops = (((cursor | 115) << 1) - (cursor ^ 115)) % 128;
        this.mode = handler;
        this.cache = entry;
    }

    @Override
    public void onError(String s) {
        try {
            int i = 2 % 2;
        } catch (Exception e) {
            throw e;
        }
        StringBuilder sb = new StringBuilder();
        // The builder holds this decoded prefix first and the error text after it.
        String decode = decode(true, new byte[]{}, new int[]{});
        ops = (cursor + 68 - 1) % 128;
        String intern = sb.append(decode.intern()).append(s).toString();
        CrashLogger.logCrashWithIds(intern);
        ops = (cursor + 5) % 128;
        // Forwards the raw message rather than the logged string.
        ServiceBinder.queueRequest(this.config, this.environment, s, this.mode);
        // The sum is reduced into cursor, but the parity of the unreduced sum decides whether the
        // method returns here.
        int next = ops + 21;
        cursor = next % 128;
        if (next % 2 != 0) {
            return;
        }
        // Opaque-predicate path: deliberately throws ArithmeticException
        int guard = 86 / 0;
    }

    @Override
    public void onData(Event event) {
        try {
            int i = 2 % 2;
        } catch (RuntimeException e) {
            throw e;
        }
        StringBuilder sb = new StringBuilder();
        byte[] bits = new byte[]{};
        int[] params = new int[]{};
        // (cursor & 67) + (cursor | 67) equals cursor + 67.
        ops = ((cursor & 67) + (cursor | 67)) % 128;
        StringBuilder prefix = sb.append(decode(true, bits, params).intern());
        String detail = event.detail;
        // This expression equals cursor + 15, and its parity picks the branch; both branches log
        // the same prefixed detail and take this.mode as the handler.
        int next = (cursor ^ 15) + ((cursor & 15) << 1);
        ops = next % 128;
        ResultHandler2 resultHandler2;
        if (next % 2 != 0) {
            CrashLogger.logCrashWithIds(prefix.append(detail).toString());
            resultHandler2 = this.mode;
            // Opaque-predicate path: deliberately throws NullPointerException
            int length = ((Object[]) null).length;
        } else {
            CrashLogger.logCrashWithIds(prefix.append(detail).toString());
            resultHandler2 = this.mode;
        }
        // Wraps the stored ErrorDetail with code 505, a decoded prefix joined to the detail as the
        // message, and the bare detail as the last argument.
        ApiError apiError = new ApiError(this.cache, 505, decode(true, new byte[]{}, new int[]{}).intern() + event.detail, event.detail);
        cursor = (((ops | 95) << 1) - (ops ^ 95)) % 128;
        // The handler gets the error only after cursor has moved on by ops + 95.
        resultHandler2.handleError(apiError);
        ops = ((cursor ^ 51) + ((cursor & 51) << 1)) % 128;
    }

    // Rebuilds a string from the shared char table: bit-driven unfolding, rotation, optional reversal, then a fixed offset.
    private static String decode(boolean reverse, byte[] bits, int[] params) {
        // params holds start, length, offset and rotation in that order, and length chars are
        // copied from table beginning at start.
        int start = params[0];
        int length = params[1];
        int offset = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);
        if (bits != null) {
            ops = (cursor + 11) % 128;
            char[] decoded = new char[length];
            char c = 0;
            ops = (cursor + 17) % 128;
            for (int i = 0; i < length; i++) {
                ops = (cursor + 69) % 128;
                // Each output char is twice the input char, plus 1 when bits[i] is 1, minus the
                // previous output; input 50 with bit 1 and previous 0 gives 101.
                if (bits[i] == 1) {
                    cursor = (ops + 115) % 128;
                    decoded[i] = (char) ((chars[i] << 1) + 1 - c);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - c);
                }
                c = decoded[i];
            }
            chars = decoded;
        }
        // Rotates left: with length 5 and rotation 2, abcde becomes cdeab.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            cursor = (ops + 81) % 128;
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        // Subtracts the same offset from every char once the other steps are done.
        if (offset > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }
}
