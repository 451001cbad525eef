/*
 * Runs one card check on a worker thread: it asks the shared sink to process the card, then picks
 * an outcome from the sink's resulting cardState and reports it through the sink's cardAction. In
 * every branch it updates cardData and hands it to applyCard and then finishCard. If processCard
 * throws, cardState is cleared and the card is treated as an agreed, credit-only card. When the
 * sink has a listener, a ResultNotifier is then posted to the main looper so the listener sees the
 * card data and action on the UI thread. The static counters and table are shared with
 * decodeString across all instances.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import o.DataSinkCallback;

import tw.com.norvato.lib.token.wallet.VISARootException;

public class CardStateTask implements Runnable {
    /**
     * Each update takes the sum modulo 128, so both counters stay within 0..127; they are static
     * and shared by every task and decodeString call.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Read into locals at the start of every decodeString call; keyChar is passed to every
     * CharCipher lookup there.
     */
    private static char[] substitutionTable = {};
    private static char keyChar = 3;
    /**
     * All sink access goes through step.sink, so the sink must be set before run is called.
     */
    final DataSinkCallback step;
    /**
     * Mutated here (agreed, cardType) before being passed to applyCard, and later read by
     * ResultNotifier.
     */
    final CardData cardData;

    public CardStateTask(DataSinkCallback step, CardData cardData) {
        this.step = step;
        this.cardData = cardData;
    }

    @Override
    public void run() {
        final CardAction2 action;
        // Separates "processCard threw" from "processCard finished but left cardState null", which
        // lead to different outcomes below.
        boolean cobrandCheckFailed = false;
        try {
            // Expected to leave its result in step.sink.cardState, which every branch below reads.
            step.sink.processCard(cardData);
        } catch (VISARootException ex) {
            // Clears any partly set state so the null branch below handles the failure.
            step.sink.cardState = null;
            cobrandCheckFailed = true;
            DataSink.log(decodeString((byte) 59, 3, new char[]{}).intern(), Log.getStackTraceString(ex));
        } catch (Exception ex2) {
            step.sink.cardState = null;
            cobrandCheckFailed = true;
            DataSink.log(decodeString((byte) 59, 3, new char[]{}).intern(), Log.getStackTraceString(ex2));
        }
        final boolean isOtherCard;
        // Three outcomes: no state, a state that is not allowed, or an allowed state.
        if (step.sink.cardState == null) {
            // Counter update only; the empty parity branch does not change control flow.
            int nextCounter = counterA + 49;
            counterB = nextCounter % 128;
            if (nextCounter % 2 == 0) {
            }
            // Failure path: the card is marked agreed and gets the credit-only action, with a
            // decoded message in place of a state value, since no state exists.
            if (cobrandCheckFailed) {
                cardData.agreed = true;
                step.sink.applyCard(cardData);
                step.sink.finishCard();
                step.sink.applyTag(DataSink.ConfigTag.TAG_COBRANDEDCARD_ALLOWED_AGREED_ACTION);
                action = step.sink.cardAction;
                CardAction2.CardActionCode actionCode = CardAction2.CardActionCode.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED;
                action.perform(actionCode, decodeString((byte) 56, 3, new char[]{}).intern());
            } else {
                // Here the waiting-for-download action fires before the card is applied, the
                // reverse of the order used in the other branches.
                action = step.sink.cardAction;
                CardAction2.CardActionCode actionCode2 = CardAction2.CardActionCode.COBRANDED_CARD_WAITING_DOWNLOAD_TRANSPORATION;
                action.perform(actionCode2, null);
                cardData.cardType = CardData.CardType.COBRANDED_CARD;
                cardData.agreed = false;
                step.sink.applyCard(cardData);
                step.sink.finishCard();
            }
        } else if (!step.sink.cardState.isAllowed()) {
            // A case-insensitive match of the state's action sends the card down the
            // waiting-for-download path; any other action is treated like an allowed card.
            if (step.sink.cardState.getAction().equalsIgnoreCase(decodeString((byte) 71, 7, new char[]{}).intern())) {
                isOtherCard = true;
            } else {
                isOtherCard = false;
            }
            if (!isOtherCard) {
                // Same steps as the allowed branch: applyCard, then finishCard, then the agreed
                // tag, then the action.
                cardData.agreed = true;
                step.sink.applyCard(cardData);
                step.sink.finishCard();
                step.sink.applyTag(DataSink.ConfigTag.TAG_COBRANDEDCARD_ALLOWED_AGREED_ACTION);
                action = step.sink.cardAction;
                CardAction2.CardActionCode actionCode3 = CardAction2.CardActionCode.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED;
                // The state's value is passed on as the action's message.
                action.perform(actionCode3, step.sink.cardState.getValue());
                int i3 = counterB + 117;
                counterA = i3 % 128;
                int i4 = i3 % 2;
                int i5 = 2 % 2;
            } else {
                // cardType is set before applyCard so the sink receives it as a cobranded card.
                cardData.agreed = false;
                cardData.cardType = CardData.CardType.COBRANDED_CARD;
                step.sink.applyCard(cardData);
                step.sink.finishCard();
                action = step.sink.cardAction;
                CardAction2.CardActionCode actionCode4 = CardAction2.CardActionCode.COBRANDED_CARD_WAITING_DOWNLOAD_TRANSPORATION;
                action.perform(actionCode4, null);
            }
        } else {
            // Allowed card: marked agreed, tagged, and given the credit-only action with the
            // state's value.
            cardData.agreed = true;
            step.sink.applyCard(cardData);
            step.sink.finishCard();
            step.sink.applyTag(DataSink.ConfigTag.TAG_COBRANDEDCARD_ALLOWED_AGREED_ACTION);
            action = step.sink.cardAction;
            CardAction2.CardActionCode actionCode5 = CardAction2.CardActionCode.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED;
            action.perform(actionCode5, step.sink.cardState.getValue());
        }
        // Checked only after the action has been performed; ResultNotifier rereads the listener
        // when it runs, and nothing is posted when no listener is set.
        if (step.sink.listener != null) {
            new Handler(Looper.getMainLooper()).post(new ResultNotifier(this));
        }
    }

    // Decodes an obfuscated string pair by pair through the substitution table.
    private static String decodeString(byte stringIndex, int stringLength, char[] encodedChars) {
        int i = 2 % 2;
        char[] table = substitutionTable;
        char encoder = keyChar;
        // The output always has the length requested by the caller.
        char[] decodedChars = new char[stringLength];
        // For an odd length, the else path shrinks stringLength by one so the pair loop covers
        // only the even prefix, and decodes the last char by subtracting stringIndex; for length
        // 3, index 2 is decoded here and the loop handles k = 0 only.
        if (stringLength % 2 != 0) {
            try {
                int nextCounter = counterB + 125;
                counterA = nextCounter % 128;
                if (nextCounter % 2 != 0) {
                    stringLength += 24;
                    decodedChars[stringLength] = (char) (encodedChars[stringLength] >>> stringIndex);
                } else {
                    stringLength--;
                    decodedChars[stringLength] = (char) (encodedChars[stringLength] - stringIndex);
                }
            } catch (Exception e) {
                throw e;
            }
        }
        // Works on pairs; stringLength is even here, so k + 1 always stays in range.
        if (stringLength > 1) {
            int j = 2 % 2;
            for (int k = 0; k < stringLength; k += 2) {
                char firstChar = encodedChars[k];
                char nextChar = encodedChars[k + 1];
                // A pair of identical chars is only shifted down by stringIndex, with no table
                // lookup.
                if (firstChar == nextChar) {
                    int nextCounter2 = counterB + 95;
                    counterA = nextCounter2 % 128;
                    if (nextCounter2 % 2 != 0) {
                    }
                    decodedChars[k] = (char) (firstChar - stringIndex);
                    decodedChars[k + 1] = (char) (nextChar - stringIndex);
                } else {
                    // Each char of the pair is mapped to a row and column by CharCipher using the
                    // key.
                    int firstX = CharCipher.rowOf(firstChar, encoder);
                    int firstY = CharCipher.colOf(firstChar, encoder);
                    int secondX = CharCipher.rowOf(nextChar, encoder);
                    int secondY = CharCipher.colOf(nextChar, encoder);
                    // Same column: each row is replaced through pairRow and the column is kept.
                    if (firstY == secondY) {
                        int firstZ = CharCipher.pairRow(firstX, encoder);
                        int secondZ = CharCipher.pairRow(secondX, encoder);
                        int firstT = CharCipher.pairIndex(firstZ, firstY, encoder);
                        int secondT = CharCipher.pairIndex(secondZ, secondY, encoder);
                        decodedChars[k] = table[firstT];
                        decodedChars[k + 1] = table[secondT];
                    } else if (firstX == secondX) {
                        try {
                            int nextCounter3 = counterB + 51;
                            counterA = nextCounter3 % 128;
                            int parity = nextCounter3 % 2;
                        } catch (Exception e2) {
                            throw e2;
                        }
                        int firstZ2 = CharCipher.pairRow(firstY, encoder);
                        int secondZ2 = CharCipher.pairRow(secondY, encoder);
                        int firstT2 = CharCipher.pairIndex(firstX, firstZ2, encoder);
                        int secondT2 = CharCipher.pairIndex(secondX, secondZ2, encoder);
                        decodedChars[k] = table[firstT2];
                        decodedChars[k + 1] = table[secondT2];
                        int zero = 2 % 2;
                    } else {
                        // Otherwise the pair swaps columns: the first char takes the second's
                        // column and the second takes the first's.
                        int firstIndex = CharCipher.pairIndex(firstX, secondY, encoder);
                        int secondIndex = CharCipher.pairIndex(secondX, firstY, encoder);
                        decodedChars[k] = table[firstIndex];
                        decodedChars[k + 1] = table[secondIndex];
                    }
                }
            }
        }
        return new String(decodedChars);
    }
}
