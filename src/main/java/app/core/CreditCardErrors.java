/*
 * Turns an Agreement.AllowanceStatus into a numeric code from 1 to 15. For any status the switch
 * does not list, it throws a CreditCardException built from an ApiError with status 400. The error
 * text comes from decryptString, which runs StringCipher.decode with the class's fixed key and
 * then undoes an XOR mix. Both methods update the two static counters on every call, so the
 * counters' values depend on the order of all earlier calls.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class CreditCardErrors {
    /**
     * Every update stores its value modulo 128. Each method picks its branches from the counter
     * values the other method last wrote.
     */
    private static int branchState = 0;
    private static int branchCounter = 1;
    /**
     * This fixed key goes to StringCipher.decode and also serves as the per-position multiplier in
     * the XOR step of decryptString.
     */
    private static long cipherKey = -8505193899211432405L;

    public static int toErrorCode(Agreement.AllowanceStatus allowanceStatus) throws CreditCardException {
        int i;
        int check;
        int i2 = 2 % 2;
        // The first decoded string is interned and dropped. The next two form the detail, which is
        // built on every call but used only when the status is unmatched.
        decryptString(new char[]{}).intern();
        String firstPart = decryptString(new char[]{}).intern();
        String secondPart = decryptString(new char[]{}).intern();
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(firstPart, secondPart);
        // These steps only move the counters and never change i. For example, branchCounter 1
        // gives check 124 and branchState 124.
        check = branchCounter + 124 - 1;
        branchState = check % 128;
        switch (allowanceStatus) {
            case PURE_CREDIT_CARD_ALLOWD:
                i = 1;
                break;
            case PURE_CREDIT_CARD_ALLOWED_OTHER_REASON:
                i = 15;
                check = branchCounter + 96 - 1;
                branchState = check % 128;
                i2 = 2 % 2;
                break;
            case COBRANDED_CARD_ALLOWED:
                i = 2;
                check = branchCounter;
                // This expression equals check + 57. For example, 1 gives (57 << 1) - 56 = 58.
                check = ((check | 57) << 1) - (check ^ 57);
                branchState = check % 128;
                i2 = 2 % 2;
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_DUPLICATE:
                i = 3;
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_INSTALLABLE:
                i = 4;
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_TERMINATABLE:
                i = 5;
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_FAIL_SYNC_TSM:
                i = 6;
                break;
            case COBRANDED_CARD_UPGRADE_ALLOWED:
                i = 7;
                break;
            case NOT_DEFINED:
                i = 8;
                break;
            case PURE_CREDIT_CARD_ALLOWD_NOT_CHT_NFC_CARD:
                i = 9;
                i2 = 2 % 2;
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PREVIOUS_PROGRESS_UNKNOWN:
                i = 10;
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPGRAD_SERVICE:
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPDATE_SERVICE:
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_RESUME:
                // Three in-upgrade, in-update and in-resume statuses share code 11.
                i = 11;
                check = branchState;
                // This expression equals check + 37, and its result here goes to branchCounter
                // rather than branchState.
                check = ((check | 37) << 1) - (check ^ 37);
                branchCounter = check % 128;
                if (check % 2 != 0) {
                    i2 = 2 % 2;
                }
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_LOCK:
                i = 12;
                i2 = 2 % 2;
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_CONTACT_COSTOMER_SERVICE:
                i = 13;
                i2 = 2 % 2;
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_STILL_EXIST:
                i = 14;
                i2 = 2 % 2;
                break;
            default:
                StringBuilder stringBuilder = new StringBuilder();
                // The message is a decoded prefix followed by the enum constant's name, paired
                // with the detail built above.
                ApiError apiError = new ApiError(errorDetail, 400, stringBuilder.append(decryptString(new char[]{}).intern()).append(allowanceStatus).toString());
                check = branchCounter + 70 - 1;
                branchState = check % 128;
                if (check % 2 == 0) {
                    throw apiError.toException();
                }
                // The counters keep this branch from being taken; it fails with a NullPointerException
                CreditCardException exception = apiError.toException();
                ((CreditCardErrors) null).hashCode();
                throw exception;
        }
        check = branchCounter;
        // This expression equals check + 61. For example, 1 gives 1 + 61 = 62.
        check = (check & 61) + (check | 61);
        branchState = check % 128;
        if (check % 2 != 0) {
            // The counters keep this branch from being taken; it fails with a NullPointerException
            int length = ((Object[]) null).length;
        }
        // This line is reached only for a listed status.
        return i;
    }

    private static String decryptString(char[] cArr) {
        char[] chars;
        int i;
        int i2 = 4;
        int i3 = branchState + 3;
        branchCounter = i3 % 128;
        // Both branches make the same decode call; the try block only rethrows.
        if (i3 % 2 != 0) {
            chars = StringCipher.decode(cipherKey, cArr);
        } else {
            try {
                chars = StringCipher.decode(cipherKey, cArr);
            } catch (Exception exception) {
                throw exception;
            }
        }
        // The first four chars seed the XOR for the rest of the buffer
        while (i2 < chars.length) {
            i3 = branchCounter + 13;
            branchState = i3 % 128;
            i3 = i2 - 4;
            // chars[i2 % 4] cycles through the first four chars, so position 5 uses chars[1]. At
            // position 4 the multiplier i3 is 0, so only that XOR applies.
            long j = chars[i2] ^ chars[i2 % 4];
            // The long result is cast to int and then to char, so only its low 16 bits are stored.
            chars[i2] = (char) ((int) (j ^ ((long) i3) * cipherKey));
            i2++;
            i = branchCounter + 65;
            branchState = i % 128;
            i = 2 % 2;
        }
        // The buffer needs at least four chars, since the count chars.length - 4 must not be
        // negative.
        return new String(chars, 4, chars.length - 4);
    }
}
