/*
 * Turns a CardAction2 card status into a small integer error code and raises any status it does
 * not know as a CreditCardException built from an ApiError. mapErrorCode does the mapping, and
 * decodeString builds the message texts from character arrays using a fixed key. Along the way
 * both methods update two static step counters that every call shares. nextState feeds each step,
 * and lastState keeps the latest step reduced modulo 128. Any throwable from inside mapErrorCode
 * goes back out through rethrow, so checked and unchecked errors leave unchanged.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class CardErrorMapper {
    /**
     * Most recent step value modulo 128, so it stays in 0..127; many branches write it.
     */
    private static int lastState = 0;
    /**
     * Base value that each step adds a constant to; only the exit of mapErrorCode writes it.
     */
    private static int nextState = 1;
    /**
     * Subtracted from every character sum in decodeString.
     */
    private static int decodeKey = 117;

    /**
     * Returns 0 to 3 for the four cobranded statuses; any other status throws.
     */
    public static int mapErrorCode(CardAction2.CardActionCode status) {
        try {
            int unused = 2 % 2;
            int entryStep = nextState + 23;
            lastState = entryStep % 128;
            // The parity of entryStep picks which of two decodeString calls runs.
            switch (entryStep % 2 != 0 ? '\\' : (char) 21) {
                case 21:
                    decodeString(24, true, 32, new char[]{}, 218).intern();
                    break;
                default:
                    decodeString(0, false, 43, new char[]{}, 22552).intern();
                    break;
            }
            // The detail is built before the status switch so the default branch can wrap it in an
            // ApiError.
            ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(decodeString(18, false, 30, new char[]{}, 217).intern(), decodeString(24, true, 32, new char[]{}, 218).intern());
            int current = nextState;
            // (x & 123) + (x | 123) always equals x + 123, since the AND and OR together count
            // every bit of both operands; for example, x = 1 gives 1 + 123 = 124.
            int detailStep = (current & 123) + (current | 123);
            int detailStepMod = detailStep % 128;
            lastState = detailStepMod;
            int detailParity = detailStep % 2;
            int errorCode;
            switch (status) {
                case COBRANDED_CARD_NO_IN_CASE:
                    errorCode = 0;
                    break;
                case COBRANDED_CARD_DONE:
                    errorCode = 1;
                    int doneState = nextState;
                    int doneStep = (doneState & 73) + (doneState | 73);
                    int doneStepMod = doneStep % 128;
                    lastState = doneStepMod;
                    switch (doneStep % 2 != 0 ? '1' : '0') {
                        case '0':
                            int unused2 = 2 % 2;
                            break;
                        default:
                            break;
                    }
                    break;
                case COBRANDED_CARD_WAITING_DOWNLOAD_TRANSPORATION:
                    errorCode = 2;
                    int unused3 = 2 % 2;
                    break;
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED:
                    errorCode = 3;
                    int creditOnlyStep = nextState + 85;
                    lastState = creditOnlyStep % 128;
                    switch (creditOnlyStep % 2 != 0 ? '\f' : '$') {
                        case '$':
                            int unused4 = 2 % 2;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    // Unknown statuses get HTTP-style code 400, and the status is appended to the
                    // decoded message text.
                    ApiError apiError = new ApiError(errorDetail, 400, decodeString(6, true, 28, new char[]{}, 218).intern() + status);
                    CreditCardException creditCardException;
                    try {
                        creditCardException = apiError.toCreditCardException();
                    } catch (Exception e) {
                        throw e;
                    }
                    // The CreditCardException is thrown rather than returned, so callers see
                    // unknown statuses as an exception, not as a code.
                    throw creditCardException;
            }
            int exitState = lastState;
            // ((x | 107) << 1) - (x ^ 107) equals x + 107; for example, x = 5 gives 222 - 110 =
            // 112.
            int exitStep = (((exitState | 107) << 1) - (exitState ^ 107));
            // This is the only write to nextState, so the next call starts from a different base.
            nextState = exitStep % 128;
            // An odd exitStep takes the direct return.
            switch (exitStep % 2 == 0 ? 32 : 73) {
                case 73:
                    return errorCode;
                default:
                    try {
                        int unused5 = 47 / 0;
                        return errorCode;
                    } catch (Throwable error) {
                        throw error;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler's check that
            // this path ends.
            throw rethrow(thrown);
        }
    }

    // Shifts each encoded char by the offset minus the key, then optionally rotates and reverses the result.
    private static String decodeString(int rotation, boolean reverse, int length, char[] encoded, int offset) {
        int index;
        char[] decoded;
        int unused = 2 % 2;
        int entryStep = nextState + 63;
        lastState = entryStep % 128;
        switch (entryStep % 2 != 0 ? (char) 0 : 26) {
            case 26:
                decoded = new char[length];
                index = 0;
                break;
            default:
                decoded = new char[length];
                index = 0;
                break;
        }
        int unused2 = 2 % 2;
        while (true) {
            switch (index < length ? 20 : 75) {
                case 20:
                    // Each output char is offset plus the encoded char minus decodeKey, narrowed
                    // to 16 bits.
                    decoded[index] = (char) ((offset + encoded[index]) - decodeKey);
                    index++;
                    continue;
                default:
                    // Rotates left by rotation places; for example, with length 5 and rotation 2,
                    // "abcde" becomes "cdeab". This requires rotation to be no greater than
                    // length, or arraycopy throws.
                    if (rotation > 0) {
                        int rotationStep = nextState + 73;
                        lastState = rotationStep % 128;
                        switch (rotationStep % 2 != 0 ? 'A' : '@') {
                            case 'A':
                                char[] shifted = new char[length];
                                // A full copy is taken first because the two copies below
                                // overwrite decoded while reading from the snapshot.
                                System.arraycopy(decoded, 0, shifted, 0, length);
                                System.arraycopy(shifted, 0, decoded, length - rotation, rotation);
                                System.arraycopy(shifted, rotation, decoded, 0, length - rotation);
                                break;
                            default:
                                char[] shiftedCopy = new char[length];
                                System.arraycopy(decoded, 0, shiftedCopy, 0, length);
                                System.arraycopy(shiftedCopy, 0, decoded, length - rotation, rotation);
                                System.arraycopy(shiftedCopy, rotation, decoded, 0, length - rotation);
                                break;
                        }
                    }
                    reversal:
                    switch (reverse ? (char) 'Z' : '5') {
                        case 'Z':
                            try {
                                int reverseStep = nextState + 103;
                                lastState = reverseStep % 128;
                                int unused3 = reverseStep % 2;
                            } catch (Exception e) {
                                throw e;
                            }
                            // The chars are reversed into a new array, which then replaces
                            // decoded; breaking out of the labeled switch skips the default case.
                            char[] reversed = new char[length];
                            int position = 0;
                            while (true) {
                                switch (position < length ? 'O' : 'W') {
                                    case 'W':
                                        decoded = reversed;
                                        break reversal;
                                    default:
                                        reversed[position] = decoded[(length - position) - 1];
                                        position++;
                                        int loopStep = nextState + 35;
                                        lastState = loopStep % 128;
                                        switch (loopStep % 2 != 0 ? 16 : ':') {
                                            case ':':
                                                continue;
                                            default:
                                                int unused4 = 2 % 2;
                                                continue;
                                        }
                                }
                            }
                        default:
                            break;
                    }
                    // Rotation runs before reversal, so the two together turn "abcde" with
                    // rotation 2 into "baedc".
                    return new String(decoded);
            }
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, and
        // callers need not declare checked types.
        throw (T) thrown;
    }
}
