/*
 * Signals a latch when run, then either raises an API error for a missing agreement or builds a
 * formatted message from the agreement's id, data and elapsed time and passes it to
 * HceHelper.handleCardError. Any exception on that path is converted into a CreditCardException,
 * logged, and kept in the error field, and the finally block hands the agreement and that error to
 * the result handler. Message text comes from decode, which rebuilds strings from the static
 * tables. The static evenState and oddState fields are rewritten between steps to pick the
 * argument layout.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

class CardRequestTask implements Runnable {
    private static short[] shortTable;
    // Branch-selection state: evenState stays even and oddState stays odd, which keeps the guarded branches below from running.
    private static int evenState = 0;
    private static int oddState = 1;
    private static int tableOffset = 1755795582;
    private static byte[] stringTable = {7, 0, -9, 7, 78, -83, 10, 73, -89, 5, 11, -3, 3, 7, -7, 2, -2, -3, 39, -31,
            -14, 17, -2, -14, 2, 41, 78, -24, -40, 1, -11, 44, -43, -4, -3, 1, 15, -13, 82, -12, -71, 78, -24, -49, -1,
            6, -11, 17, 34, -35, -1, -18, 8, 3, 0, 11, 65, -26, 26, -83, 78, 5, -75, 28, -28, 8, -2, -3, 37, -54, 5,
            11, -3, 3, 7, -7, 2, -2, -3, 39, -41, -1, 0, 8, -2, -3, 37, -54, 5, 11, -3, 3, 7, -7, 2, -2, -3, 7, 1, -26,
            -52, -1, 6, -11, 4, 11, 2, -21, 51, 37, -72, 5, -17, 19, -2};
    private static int lengthBias = 16;
    private static int charBias = 224640605;
    /**
     * Counted down as the first action of run, before the agreement is checked or formatted, so a
     * waiting thread can resume while that work continues.
     */
    final CountDownLatch latch;
    final ApiError.ErrorDetail errorDetail;
    final long startTime;
    final CardValidator.CardCallbacks.ResultHandler resultHandler;
    /**
     * Stays null unless the catch block sets it, so a null value tells the result handler that
     * formatting succeeded.
     */
    private CreditCardException error;
    private Agreement agreement;

    CardRequestTask(Agreement agreement, CountDownLatch countDownLatch, ApiError.ErrorDetail errorDetail, long startTime, CardValidator.CardCallbacks.ResultHandler resultHandler) {
        this.latch = countDownLatch;
        this.errorDetail = errorDetail;
        this.startTime = startTime;
        this.resultHandler = resultHandler;
        this.error = null;
        this.agreement = agreement;
    }

    @Override
    public void run() {
        int step = oddState + 63;
        evenState = step % 128;
        try {
            this.latch.countDown();
            // A null agreement throws an ApiError with code 100, which the catch block below
            // converts, so the handler receives a null agreement with a non-null error.
            if (this.agreement == null) {
                ApiError apiError = new ApiError(this.errorDetail, 100,
                        decode((byte) 0, -224640506, (short) 0, -1755795582, -17).intern(),
                        "",
                        decode((byte) 0, -224640556, (short) 0, -1755795559, -17).intern());
                step = evenState + 55;
                oddState = step % 128;
                throw apiError.buildException();
            }
            String format = decode((byte) 0, -224640494, (short) 0, -1755795557, -17).intern();
            // With oddState odd, for example 1, step is 64 and even, so the else branch runs: a
            // three-slot array with argIndex 0.
            step = oddState + 63;
            evenState = step % 128;
            Object[] args;
            int argIndex;
            if (step % 2 != 0) {
                args = new Object[2];
                argIndex = 1;
            } else {
                args = new Object[3];
                argIndex = 0;
            }
            String elapsed = CrashLogger.formatElapsed(
                    decode((byte) 0, -224640504, (short) argIndex, -1755795500, -17).intern(), this.startTime);
            // evenState is even here, so step is odd and the else branch fills slot 0 with the
            // elapsed text, slot 1 with the agreement id, and sets nextIndex to 2.
            step = evenState + 125;
            oddState = step % 128;
            int nextIndex;
            if (step % 2 == 0) {
                args[argIndex] = elapsed;
                args[0] = this.agreement.getAgreementId();
                nextIndex = 3;
            } else {
                args[argIndex] = elapsed;
                args[1] = this.agreement.getAgreementId();
                nextIndex = 2;
            }
            step = evenState + 17;
            oddState = step % 128;
            // Fills the last slot, giving the format arguments elapsed time, id, then data.
            args[nextIndex] = this.agreement.getAgreementData();
            HceHelper.handleCardError(this.errorDetail, String.format(format, args));
            step = oddState + 49;
            evenState = step % 128;
        } catch (Exception e) {
            // Catches both the ApiError thrown above and failures from formatting or
            // handleCardError, wrapping each as a CreditCardException.
            this.error = CreditCardException.toCreditCardException(e, this.errorDetail,
                    decode((byte) 0, -224640556, (short) 0, -1755795559, -17).intern());
            HceHelper.logCardError(this.errorDetail,
                    decode((byte) 0, -224640506, (short) 0, -1755795484, -17).intern() + this.error.buildMessage());
        } finally {
            // Runs on success and failure alike, so the handler gets exactly one result per run.
            this.resultHandler.handle(this.agreement, this.error);
        }
        step = oddState + 117;
        evenState = step % 128;
        if (step % 2 != 0) {
            // Guard branch: fails on purpose.
            int guard = 51 / 0;
        }
    }

    // Decodes an obfuscated string from the lookup tables.
    private static String decode(byte xorKey, int firstChar, short valueBias, int tableIndex, int lengthOffset) {
        StringBuilder builder = new StringBuilder();
        // Every call here passes -17, and with lengthBias 16 this gives -1, which selects reading
        // the length from the table entry at tableOffset plus tableIndex.
        int length = lengthBias + lengthOffset;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            int step = oddState + 39;
            evenState = step % 128;
            boolean useBytes;
            if (step % 2 != 0) {
                byte[] bytes = stringTable;
                // Guard branch: fails on purpose.
                ((CardRequestTask) null).superHashCode();
                useBytes = bytes != null;
            } else {
                useBytes = stringTable != null;
            }
            if (useBytes) {
                length = (byte) (stringTable[tableOffset + tableIndex] + lengthBias);
                step = evenState + 33;
                oddState = step % 128;
            } else {
                length = (short) (shortTable[tableOffset + tableIndex] + lengthBias);
            }
        }
        // A zero or negative length returns an empty string.
        if (length > 0) {
            // Starts at the last entry of the string's run and walks backward; the extra 1 skips
            // past the entry that held the length.
            int index = tableIndex + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
            char c = (char) (charBias + firstChar);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                if (stringTable != null) {
                    // Each entry, shifted by valueBias and XORed with xorKey, is added to the
                    // previous character, so characters are stored as running differences from the
                    // first.
                    c = (char) (((byte) (stringTable[index--] + valueBias) ^ xorKey) + c);
                } else {
                    c = (char) (((short) (shortTable[index--] + valueBias) ^ xorKey) + c);
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
