package app.core;

import java.util.concurrent.CountDownLatch;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

class CardVerifyTask implements Runnable {
    final long timeoutMs;
    final CountDownLatch latch;
    final CardValidator.CardCallbacks.ResultHandler callback;

    private CardData session;
    private CreditCardException cardError;
    final ApiError.ErrorDetail error;
    private static char[] alphabet = {};
    private static char keyChar = 0x6;
    CardVerifyTask(CardData cardData, final CountDownLatch latch, final ApiError.ErrorDetail errorListener, final long timeoutMs,
                   final CardValidator.CardCallbacks.ResultHandler callback) {
        super();
        this.latch = latch;
        this.error = errorListener;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
        this.cardError = null;
        this.session = cardData;
    }

    @Override
    public void run() {
        try {
            this.latch.countDown();
            if (session == null) {
                ApiError apiError = new ApiError(error, 100, CardVerifyTask.decodeText((byte) 57, 23, new char[]{}).intern(), "", CardVerifyTask.decodeText((byte) 86, 2, new char[]{}).intern());
                throw apiError.toException();
            }
            CardRequest2 request = new CardRequest2(error, session, true);

            HceHelper.handleCardError(this.error, String.format(CardVerifyTask.decodeText((byte) 55, 56, new char[]{}).intern(),
                    CrashLogger.formatElapsed(CardVerifyTask.decodeText((byte) 20, 8, new char[]{}).intern(), this.timeoutMs),
                    request.describeRequest(this.error), request.describeCard(this.error)));
        } catch (Exception e) {
            cardError = CreditCardException.toCreditCardException(e, error, decodeText((byte) 86, 2, new char[]{}).intern());
            HceHelper.logCardError(error, CardVerifyTask.decodeText((byte) 68, 17, new char[]{}).intern() + cardError.buildMessage());
        } finally {
            this.callback.complete(this.session, this.cardError);
        }
    }

    private static String decodeText(byte seedKey, int length, char[] hidden) {
        final char[] alphabetTable = alphabet;
        final char sep = keyChar;
        final char[] result = new char[length];

        // an odd trailing character is only shifted by the key
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (hidden[length] - seedKey);
        }

        // the remaining characters are decoded in pairs through the table
        if (length > 1) {
            int index = 0;
            while (index < length) {
                final char a = hidden[index];
                final char b = hidden[index + 1];

                if (a == b) {
                    result[index] = (char) (a - seedKey);
                    result[index + 1] = (char) (b - seedKey);
                } else {
                    final int majorA = CharCipher.cache(a, sep);
                    final int positionA = CharCipher.label(a, sep);
                    final int majorB = CharCipher.cache(b, sep);
                    final int positionB = CharCipher.label(b, sep);

                    if (positionA == positionB) {
                        result[index] = alphabetTable[CharCipher.mode(CharCipher.environment(majorA, sep), positionA, sep)];
                        result[index + 1] = alphabetTable[CharCipher.mode(CharCipher.environment(majorB, sep), positionB, sep)];
                    } else {
                        if (majorA == majorB) {
                            result[index] = alphabetTable[CharCipher.mode(majorA, CharCipher.environment(positionA, sep), sep)];
                            result[index + 1] = alphabetTable[CharCipher.mode(majorB, CharCipher.environment(positionB, sep), sep)];
                        } else {
                            result[index] = alphabetTable[CharCipher.mode(majorA, positionB, sep)];
                            result[index + 1] = alphabetTable[CharCipher.mode(majorB, positionA, sep)];
                        }
                    }
                }
                index += 2;
            }
        }

        return new String(result);
    }
}
