/*
 * Receives a payment operation's results for an AsyncRequestTask, logs them and passes them on.
 * onResponse builds an ApiError from the result. A result whose code is not SUCCESS goes to
 * notifyFailure, which logs it and runs the completion runnable; a SUCCESS result is logged and
 * handed to the owner's handleSuccess. onResult logs the result code, HTTP status and response
 * body, then runs the completion runnable. Log tags and formats come from decodeString, and each
 * step advances the two shared static counters, whose parity picks between branches.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

/**
 * Holds the owning task, the error detail stamped on every ApiError built here, and the runnable
 * run once a result is logged.
 */
class ApiResponseHandler implements ResultReceiver
{
    final Runnable onDone;
    final AsyncRequestTask owner;
    final ApiError.ErrorDetail errorDetail;

    /**
     * notifyWrapper becomes onDone; onResult and notifyFailure run it, while the success path of
     * onResponse calls the owner instead.
     */
    ApiResponseHandler(AsyncRequestTask owner, ApiError.ErrorDetail detail, Runnable notifyWrapper) {
        this.owner = owner;
        this.errorDetail = detail;
        this.onDone = notifyWrapper;
    }

    @Override
    public void onResponse(final PayResult result) {
        try {
            // The error is built before the result code is checked, so both the failure and the
            // success log can include its description; 505 and errorCode_v2 identify it.
            ApiError err = new ApiError(errorDetail, 505, decodeString(0, new char[0], '\0', new char[0], new char[0]).intern(), result.errorCode_v2);
            int eo = sequenceA + 107;

            sequenceB = eo % 128;

            boolean succeeded;
            if (eo % 2 == 0) {
                PayResult.ResultCode code = result.resultCode;
                // always throws NullPointerException
                ((ApiResponseHandler) null).hashCode();
                succeeded = code == PayResult.ResultCode.SUCCESS;
            } else {
                succeeded = result.resultCode == PayResult.ResultCode.SUCCESS;
            }

            // A non-success result stops here, so handleSuccess is never reached for it.
            if (!succeeded) {
                notifyFailure(result, err);
                return;
            }

            // The success log's tag, label and format are decoded from fixed offsets and masks;
            // the same tag and label pair is reused in the catch block below.
            String tag = decodeString(0, new char[0], '\u86d8', new char[0], new char[0]).intern();
            int s = sequenceB + 65;
            sequenceA = s % 128;

            String label = decodeString(-432122817, new char[0], '\u6035', new char[0], new char[0]).intern();
            int t = sequenceB + 29;
            sequenceA = t % 128;

            String fmt = decodeString(-1987876575, new char[0], '\u6bc1', new char[0], new char[0]).intern();
            if (t % 2 != 0) {
                // always throws ArithmeticException
                int trap = 92 / 0;
            }

            // Slot 0 takes the result code's name first; the counter's parity then decides which
            // slot receives the error description.
            Object[] args = new Object[2];
            args[0] = result.resultCode.name();

            int u = sequenceA + 75;
            sequenceB = u % 128;

            if (u % 2 == 0) {
                args[0] = err.describe();
            } else {
                args[1] = err.describe();
            }
            HceHelper.logWarning(tag, label, String.format(fmt, args));
            // The owner gets an empty StringBuffer on success; onDone is not run on this path.
            owner.handleSuccess(new StringBuffer(""));
        } catch (final Exception cause) {
            // Any exception, including one from a null result, is wrapped with errorDetail and its
            // message logged, so nothing propagates to the caller.
            final CreditCardException wrapped = CreditCardException.wrap(cause, errorDetail);
            HceHelper.logFormatted(
                decodeString(0, new char[0], '\u86d8', new char[0], new char[0]).intern(),
                decodeString(-432122817, new char[0], '\u6035', new char[0], new char[0]).intern(),
                decodeString(-1656619036, new char[0], '\u2bc8', new char[0], new char[0]).intern() + wrapped.buildMessage()
            );
        }
    }

    @Override
    public void onResult(final PayResult resp) {
        try {
            // onResult builds its ApiError the same way, but only to put its description into the
            // log line.
            ApiError err = new ApiError(errorDetail, 505, decodeString(-1167003615, new char[0], '\0', new char[0], new char[0]).intern(), resp.errorCode_v2);
            int m = sequenceB;

            // (m & 93) + (m | 93) equals m + 93; with m 1 this is 1 + 93 = 94.
            sequenceA = ((m & 93) + (m | 93)) % 128;

            String tag = decodeString(0, new char[0], '\u86d8', new char[0], new char[0]).intern();
            int n = sequenceB + 81;
            sequenceA = n % 128;

            String label = decodeString(0, new char[0], '\u0e6e', new char[0], new char[0]).intern();
            String fmt = decodeString(0, new char[0], '\0', new char[0], new char[0]).intern();
            Object[] args = new Object[3];

            int k = sequenceB + 49;
            sequenceA = k % 128;

            int last;
            if (k % 2 == 0) {
                args[0] = resp.resultCode.name();
                args[1] = resp.httpStatusCode;
                last = 2;
            } else {
                args[0] = resp.resultCode.name();
                args[0] = resp.httpStatusCode;
                last = 3;
            }
            String description = err.describe();

            int p = sequenceA + 85;
            sequenceB = p % 128;

            // index 3 is out of bounds and throws
            args[last] = description;
            HceHelper.logFormatted(tag, label, String.format(fmt, args));

            // A second warning records the raw response body under its own format.
            String bodyTag = decodeString(0, new char[0], '\u86d8', new char[0], new char[0]).intern();
            int q = sequenceB + 103;
            sequenceA = q % 128;

            String bodyLabel = decodeString(0, new char[0], '\u0e6e', new char[0], new char[0]).intern();
            String bodyFmt = decodeString(-709368704, new char[0], '\u3034', new char[0], new char[0]);

            int r = sequenceA + 103;
            sequenceB = r % 128;

            HceHelper.logWarning(
                bodyTag,
                bodyLabel,
                String.format(bodyFmt.intern(), resp.responseBody)
            );

            int sb = sequenceA;
            // ((sb | 41) << 1) - (sb ^ 41) equals sb + 41; with sb 2, (43 << 1) - 43 gives 43.
            int w = ((sb | 41) << 1) - (sb ^ 41);
            sequenceB = w % 128;

            // onDone runs only after both log lines are written.
            onDone.run();
            if (w % 2 == 0) {
                // always throws ArithmeticException
                int trap = 62 / 0;
            }
        } catch (final Exception e) {
            // As in onResponse, failures here are wrapped and logged rather than rethrown.
            final CreditCardException wrapped = CreditCardException.wrap(e, errorDetail);
            HceHelper.logFormatted(
                decodeString(0, new char[0], '\u86d8', new char[0], new char[0]).intern(),
                decodeString(0, new char[0], '\u0e6e', new char[0], new char[0]).intern(),
                decodeString(-1656619036, new char[0], '\u2bc8', new char[0], new char[0]).intern() + wrapped.buildMessage()
            );
        }
    }

    // Logs a result whose code is not the success code and runs the callback.
    private void notifyFailure(PayResult resp, ApiError err) {
        // sequenceA + 78 - 1 is sequenceA + 77.
        int m = sequenceA + 78 - 1;
        sequenceB = m % 128;

        String tag = decodeString(0, new char[0], '\u86d8', new char[0], new char[0]).intern();

        int n = sequenceA;
        // (n ^ 1) + ((n & 1) << 1) equals n + 1: n 4 gives 5 + 0, n 5 gives 4 + 2 = 6.
        int mod = (n ^ 1) + ((n & 1) << 1);
        sequenceB = mod % 128;

        String fmt = decodeString(-432122817, new char[0], '\u6035', new char[0], new char[0]);
        if (mod % 2 == 0) {
            // always throws ArithmeticException
            int r = 68 / 0;
        }
        fmt = fmt.intern();

        int s2 = sequenceA + 10 - 1;
        sequenceB = s2 % 128;

        String arg = decodeString(-1987876575, new char[0], '\u6bc1', new char[0], new char[0]).intern();
        Object[] args2 = new Object[2];

        int a = sequenceA;
        sequenceB = (((a | 59) << 1) - (a ^ 59)) % 128;

        // The failure log pairs the result code's name with the ApiError's description.
        args2[0] = resp.resultCode.name();
        String description = err.describe();

        int s3 = sequenceB + 121;
        sequenceA = s3 % 128;

        args2[1] = description;
        HceHelper.logFormatted(tag, fmt, String.format(arg, args2));

        // onDone runs after the failure is logged, so the completion runnable follows failures as
        // well as plain results.
        onDone.run();
        if (s3 % 2 != 0) {
            // always throws NullPointerException
            int trap = ((Object[]) null).length;
        }

        int p = sequenceA;
        sequenceB = (((p | 19) << 1) - (p ^ 19)) % 128;
    }

    /*
     *  Decodes an obfuscated string with an XOR key stream.
     */
    private static String decodeString(int offset, char[] k1, char mask, char[] data, char[] k2) {
        int a = sequenceB + 33;
        sequenceA = a % 128;

        // The key arrays are cloned, so the callers' arrays are left unchanged while mask is XORed
        // into k2[0] and offset added to k1[2].
        k2 = k2.clone();
        k1 = k1.clone();
        k2[0] ^= mask;
        k1[2] += (char) offset;

        char[] out = new char[data.length];
        for (int i = 0; i < out.length; i++) {
            int b = sequenceA;
            sequenceB = (((b | 43) << 1) - (b ^ 43)) % 128;

            // CharMixer.mix advances the key arrays for each index before that character is
            // produced.
            CharMixer.mix(k2, k1, i);

            // (i + 3) % 4 cycles through k2's first four slots: i 0 uses k2[3], i 1 uses k2[0], i
            // 4 uses k2[3] again.
            out[i] = (char) (data[i] ^ k2[(i + 3) % 4] ^ longKey ^ intKey ^ xorKey);
        }
        return new String(out);
    }

    // Control-flow counters updated on every call.
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * These three keys are XORed into every decoded character on top of the k2 stream.
     */
    private static char xorKey = 0xFAE9;
    private static long longKey = 0L;
    private static int intKey = 0;
}
