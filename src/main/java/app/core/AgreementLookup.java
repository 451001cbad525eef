/*
 * Maps the integer agreement codes 1 to 5 onto Agreement.AgreementType constants and rejects any
 * other code with a CreditCardException. Each call first builds an ApiError.ErrorDetail from
 * strings produced by decodeString. decodeString reads slices of the shared static charTable. In
 * the default branch, one more decoded string becomes the message prefix. The detail, status 400
 * and message are then wrapped in an ApiError, converted with toException and thrown through
 * sneakyThrow.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

/**
 * Agreement code lookup utility.
 */
public class AgreementLookup {

    /*
     * Encoded string table.
     */
    private static char[] charTable = {};

    /**
     * Map an agreement type code to its AgreementType.
     * Unknown codes throw the CreditCardException built from an ApiError.
     *
     * @param code agreement type code
     * @return AgreementType enum
     */
    public static Agreement.AgreementType getAgreementType(int code) {
        decodeString(true, new byte[]{}, new int[]{}).intern();
        String detailKey = decodeString(true, new byte[]{}, new int[]{}).intern();
        String detailValue = decodeString(true, new byte[]{}, new int[]{}).intern();
        // The detail is built before the switch, so it is created even when the code is valid and
        // the method returns normally.
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailKey, detailValue);
        switch (code) {
            case 1:
                return Agreement.AgreementType.AGREE_NONE;
            case 2:
                return Agreement.AgreementType.AGREE_PURE_CREDIT_CARD;
            case 3:
                return Agreement.AgreementType.AGREE_COBRANDED_CARD;
            case 4:
                return Agreement.AgreementType.AGREE_COBRANDED_CARD_ONLY_CREDIT_CARD;
            case 5:
                return Agreement.AgreementType.AGREE_COBRANDED_CARD_UPGRADE;
            default:
                // The message is the decoded prefix followed by the code, so code 7 gives the
                // prefix plus "7"; this decode runs with doReverse false.
                String message = decodeString(false, new byte[]{}, new int[]{}).intern() + code;
                CreditCardException error = new ApiError(detail, 400, message).toException();
                // The exception leaves this method without a throws clause
                throw sneakyThrow(error);
        }
    }

    /*
     * Decodes one entry of the encoded string table.
     */
    private static String decodeString(boolean doReverse, byte[] flags, int[] params) {
        // params must hold at least four entries (start offset, length, subtraction key, rotation
        // amount), and start plus length must stay within charTable or arraycopy throws.
        int start = params[0];
        int length = params[1];
        int xorKey = params[2];
        int shift = params[3];
        char[] base = charTable;
        char[] working = new char[length];
        System.arraycopy(base, start, working, 0, length);
        // With non-null flags, each output char is twice the encoded char, plus one where flags[i]
        // is 1, minus the previous decoded char (0 at first); e.g. 5 with flag 1 after 3 gives 8.
        if (flags != null) {
            char[] decoded = new char[length];
            char acc = 0;
            for (int i = 0; i < length; i++) {
                char encVal = working[i];
                int flag = flags[i];
                if (flag == 1) {
                    decoded[i] = (char) ((encVal << 1) + 1 - acc);
                } else {
                    decoded[i] = (char) ((encVal << 1) - acc);
                }
                acc = decoded[i];
            }
            working = decoded;
        }
        // Rotates left by shift, so length 5 and shift 2 turn abcde into cdeab; a shift above
        // length makes arraycopy throw.
        if (shift > 0) {
            char[] rotated = new char[length];
            System.arraycopy(working, 0, rotated, 0, length);
            System.arraycopy(rotated, 0, working, length - shift, shift);
            System.arraycopy(rotated, shift, working, 0, length - shift);
        }
        // Reversal runs after rotation, so swapping these two steps would place the characters
        // differently.
        if (doReverse) {
            char[] reversed = new char[length];
            int i = 0;
            while (i < length) {
                reversed[i] = working[length - i - 1];
                i++;
            }
            working = reversed;
        }
        // The key is subtracted last, from the rotated and reversed text; a key of zero or less
        // skips the step.
        if (xorKey > 0) {
            for (int i = 0; i < length; i++) {
                working[i] = (char) (working[i] - params[2]);
            }
        }
        return new String(working);
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is rethrown unchanged; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
