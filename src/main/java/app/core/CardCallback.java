package app.core;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import tw.com.norvato.lib.token.wallet.Result;

/** Hears the end of a card operation: a wallet result, or a card session's outcome; ex is its failure or null. */
public interface CardCallback {

    void onResult(Result result, CreditCardException ex);

    void onComplete(CardSession.CardSessionResult result, CreditCardException ex);
}
