package app.core;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import tw.com.norvato.lib.token.wallet.Result;

/**
 * Turns a card operation result into an {@link ApiError}, logs failures, and always flushes the
 * buffer and runs the follow-up command afterwards.
 */
final class CreditCardResultHandler implements CardValidator.CardCallbacks.CardResultCallback {
    final ApiError.ErrorDetail errorDetail;
    final Command command;
    final StringBuffer buffer;
    private static long cipherKey = -8707953427980335006L;

    CreditCardResultHandler(ApiError.ErrorDetail errorDetail, StringBuffer logBuffer, Command retryAction) {
        this.errorDetail = errorDetail;
        buffer = logBuffer;
        command = retryAction;
    }

    @Override
    public void onCardResult(Result result, CreditCardException exception) {
        decrypt(new char[]{}).intern();
        try {
            try {
                if (exception != null) {
                    throw exception;
                }
                new ApiError(errorDetail, result);
            } catch (Exception e) {
                CreditCardException wrapped = CreditCardException.wrap(e, errorDetail);
                StreamLogger.logFormatted(decrypt(new char[]{}).intern(),
                        decrypt(new char[]{}).intern(),
                        decrypt(new char[]{}).intern()
                        + wrapped.buildMessage());
            }
        } finally {
            TraceLog.getInstance().append(buffer);
            if (command != null) {
                command.execute();
            }
        }
    }

    // Decodes an encrypted string literal; the first four chars of the decoded data are the seed.
    private static String decrypt(char[] data) {
        char[] chars = StringCipher.decode(cipherKey, data);
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ (i - 4) * cipherKey);
        }
        return new String(chars, 4, chars.length - 4);
    }
}
