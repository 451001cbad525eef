/*
 * Handles the two outcomes of a card sync request: it clears or sets a session flag through
 * SessionManager2 and passes either a release or an error detail to an optional Callback5.
 * onComplete calls resetSecond on the RetryTimer instance, builds an ApiError from the captured
 * detail and the result, and then routes a success, a failed result or a thrown exception. onError
 * wraps, logs and delivers any failure. onComplete, onError and decode all update the shared
 * static counters phase and step, and the parity of these counters picks which arguments decode
 * gets.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import tw.com.norvato.lib.token.wallet.Result;

final class CardValidator$8 implements CardValidator.CardCallbacks.SyncConfig {
    // Encoding tables and offsets used by decode
    private static short[] encodedShorts;
    private static int phase = 0;
    private static int step = 1;
    /**
     * Added to each index argument in decode, so the large negative indices passed here become
     * small non-negative table positions; for example, -1147168291 becomes 58.
     */
    private static int tableOffset = 1147168349;
    private static byte[] encodedBytes = {64, 63, 58, 78, 58, 102, 31, 50, 84, 46, 98, 38, 64, -112, 0, 47, 75, 84, 37, 78, 50,
            66, 75, 67, 67, 52, -23, -38, -30, -49, -23, -16, -75, -21, -43, -36, -25, -26, -64, -22, -35, -13, 66, 40,
            91, 98, 81, 96, 103, 94, 71, -113, -127, 20, 97, 75, 111, 90, 61, 69, 113, 28, 69, -107, 5, 52, 80, 89, 42,
            83, 55, 71, 80, 72, 72, 57, 101, 106, 96, 102, 97, 109, 79, -17, -17, -27, -21, -26, -14, -44, 0, 0, 0, 0,
            0, 0};
    /**
     * Added to length in decode; when the sum is -1, the count is read from the table instead.
     */
    private static int lengthBias = 1;
    /**
     * Added to charOffset in decode to form the first character of each result.
     */
    private static int charBase = 365240382;
    /**
     * Captured detail, passed both to ApiError and to CreditCardException.wrap.
     */
    final ApiError.ErrorDetail val$errorDetail;
    /**
     * Optional receiver of results; every use checks it for null first.
     */
    final Callback5 val$callback;

    CardValidator$8(final ApiError.ErrorDetail val$errorDetail, final Callback5 val$callback) {
        this.val$errorDetail = val$errorDetail;
        this.val$callback = val$callback;
    }

    @Override
    public void onComplete(final Result result, final CreditCardException ex) {
        // Counter step: it adds a constant to phase and stores the remainder mod 128 in step. The
        // parity only changes the delta and length given to decode, and the decoded string is
        // interned and not used. With phase 0, first is 49, which is odd, so the else branch runs.
        int first = phase + 49;
        step = first % 128;
        if (first % 2 == 0) {
            decode((byte) 0, -365240268, (short) 54, -1147168291, 115).intern();
        }
        else {
            decode((byte) 0, -365240268, (short) -70, -1147168291, 18).intern();
        }
        // Everything up to the rethrow sits in this try, so an exception from the timer, from the
        // ApiError constructor, or from a null result reaching isSuccess goes to the same catch as
        // ex.
        try {
            RetryTimer.getInstance().resetSecond();
            final ApiError apiError = new ApiError(this.val$errorDetail, result);
            int second = step + 51;
            phase = second % 128;
            // A non-null ex skips all result handling and is rethrown below so that it reaches the
            // catch.
            if (ex == null) {
                if (result.isSuccess()) {
                    // On success the session flag is cleared before the callback is released, and
                    // the method returns without delivering anything.
                    SessionManager2.setFlag(false);
                    if (this.val$callback != null) {
                        int beforeRelease = phase + 41;
                        step = beforeRelease % 128;
                        this.val$callback.release();
                        int afterRelease = phase + 123;
                        step = afterRelease % 128;
                    }
                    int last = step + 21;
                    phase = last % 128;
                    return;
                }
                int third = step + 91;
                phase = third % 128;
                // A failed result is classified by its package record. If the record starts with
                // either of two decoded prefixes, the session flag is set to true; the ApiError is
                // delivered in both cases.
                final String record = apiError.getPackageRecord();
                int fourth = step + 65;
                phase = fourth % 128;
                String prefix;
                if (fourth % 2 == 0) {
                    prefix = decode((byte) 0, -365240315, (short) -101, -1147168273, 7).intern();
                }
                else {
                    prefix = decode((byte) 0, -365240315, (short) 77, -1147168273, 79).intern();
                }
                boolean matches = record.startsWith(prefix);
                if (!matches) {
                    int fifth = phase + 39;
                    step = fifth % 128;
                    String otherPrefix;
                    if (fifth % 2 != 0) {
                        otherPrefix = decode((byte) 0, -365240315, (short) 22, -1147168266, 7).intern();
                    }
                    else {
                        otherPrefix = decode((byte) 0, -365240315, (short) 125, -1147168266, 68).intern();
                    }
                    int sixth = phase + 125;
                    step = sixth % 128;
                    matches = record.startsWith(otherPrefix);
                }
                if (matches) {
                    SessionManager2.setFlag(true);
                }
                if (this.val$callback != null) {
                    this.val$callback.deliver(apiError);
                    return;
                }
                return;
            }
            int beforeThrow = phase + 119;
            step = beforeThrow % 128;
            throw ex;
        }
        catch (Exception ex2) {
            // Wraps the exception with the captured detail and logs a tag, a label and a prefix
            // joined to the built message. It then delivers only the wrapped detail, not an
            // ApiError.
            final CreditCardException wrap = CreditCardException.wrap(ex2, this.val$errorDetail);
            HceHelper.log(decode((byte) 0, -365240305, (short) 36, -1147168323, 16).intern(), decode((byte) 0, -365240268, (short) -70, -1147168291, 18).intern(), decode((byte) 0, -365240283, (short) -92, -1147168307, 16).intern() + wrap.buildMessage());
            if (this.val$callback != null) {
                this.val$callback.deliver(wrap.getDetail());
            }
        }
    }

    @Override
    public void onError(final CardSession.CardSessionResult cardSessionResult, final CreditCardException ex) {
        int first = step + 59;
        phase = first % 128;
        String s;
        if (first % 2 != 0) {
            s = decode((byte) 0, -365240268, (short) 113, -1147168349, 105);
        }
        else {
            s = decode((byte) 0, -365240268, (short) -65, -1147168349, 26);
        }
        int second = step + 107;
        phase = second % 128;
        s.intern();
        Exception failure = null;
        try {
            // When second is odd, the division below throws ArithmeticException inside the try.
            // failure is then set, so the wrap, log and deliver path runs even when ex is null.
            if (second % 2 != 0) {
                // always throws ArithmeticException
                int unused = 93 / 0;
            }
            if (ex != null) {
                throw ex;
            }
        }
        catch (Exception ex2) {
            failure = ex2;
        }
        // failure is null only when second is even and ex is null; in that case only the counter
        // moves.
        if (failure != null) {
            final CreditCardException wrap = CreditCardException.wrap(failure, this.val$errorDetail);
            HceHelper.log(decode((byte) 0, -365240305, (short) 36, -1147168323, 16).intern(), decode((byte) 0, -365240268, (short) -65, -1147168349, 26).intern(), decode((byte) 0, -365240283, (short) -92, -1147168307, 16).intern() + wrap.buildMessage());
            if (this.val$callback != null) {
                this.val$callback.deliver(wrap.getDetail());
                int third = step + 47;
                phase = third % 128;
            }
        }
        else {
            int third = step + 13;
            phase = third % 128;
        }
        int last = phase + 121;
        step = last % 128;
        // An even last throws ArithmeticException out of onError, after any delivery has already
        // happened.
        if (last % 2 == 0) {
            // always throws ArithmeticException
            int unused = 35 / 0;
        }
    }

    // Decodes an obfuscated string from the encoding tables.
    private static String decode(final byte xorKey, final int charOffset, final short delta, final int index, final int length) {
        final StringBuilder sb = new StringBuilder();
        // The result has count characters: one seed plus count - 1 read from the table, so a
        // length of 18 gives a count of 19. A total of -1 is the sentinel case, which takes the
        // count from the table entry at index + tableOffset instead.
        int count = lengthBias + length;
        final boolean sentinel = count == -1;
        if (sentinel) {
            if (encodedBytes != null) {
                count = (byte) (encodedBytes[tableOffset + index] + lengthBias);
            }
            else {
                count = (short) (encodedShorts[tableOffset + index] + lengthBias);
            }
        }
        // A count of zero or less returns an empty string.
        if (count > 0) {
            // Reads run backwards from start, so the last entry read is at index + tableOffset,
            // plus one when the sentinel skips its length entry. For index -1147168291 and length
            // 18, index + tableOffset is 58, start is 75, and entries 75 down to 58 are used.
            final int start = index + count - 2 + tableOffset;
            int extra;
            if (sentinel) {
                extra = 1;
            }
            else {
                extra = 0;
                int next = step + 87;
                phase = next % 128;
            }
            int position = start + extra;
            // Each character after the seed is the previous character plus the table entry shifted
            // by delta, truncated to the entry's width, XORed with xorKey, and cast back to char.
            char c = (char) (charBase + charOffset);
            sb.append(c);
            for (int i = 1; i < count; ++i) {
                if (encodedBytes != null) {
                    int next = step + 107;
                    phase = next % 128;
                    c = (char) (((byte) (encodedBytes[position--] + delta) ^ xorKey) + c);
                }
                else {
                    c = (char) (((short) (encodedShorts[position--] + delta) ^ xorKey) + c);
                    int next = step + 49;
                    phase = next % 128;
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
