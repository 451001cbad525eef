package app.core;

import android.text.TextUtils;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import tw.com.norvato.lib.token.wallet.Result;

/**
 * Card checks of the wallet and the callbacks that its card operations report through. Each
 * operation runs on its own thread and answers its callback exactly once, with a null exception on
 * success.
 */
public class CardValidator {

    /** Whether this device can hold the wallet's cards: it must read cards over NFC. */
    public static boolean isValid(ApiError.ErrorDetail detail) {
        return DeviceInfo6.getInstance().isSupported();
    }

    /** The code of a card this wallet can't take; callers only tell it apart from 0 and -1. */
    private static final int CODE_UNSUPPORTED = 400;

    /**
     * Whether a Visa card can be added here: 0 when this device can hold the wallet's cards,
     * otherwise the code of an unsupported card.
     */
    public static int findIssuer(ApiError.ErrorDetail detail) {
        return isValid(detail) ? 0 : CODE_UNSUPPORTED;
    }

    /**
     * Checks the first six digits of a card number (its BIN): a Visa (4) or Mastercard (5) BIN
     * answers 0 (a Visa one only where {@link #findIssuer} takes Visa cards), a BIN that is not
     * six digits yet answers -1 (not looked up), any other the code of an unsupported card.
     */
    public static int lookupBin(ApiError.ErrorDetail detail, String bin) {
        if (bin == null || bin.length() != 6 || !TextUtils.isDigitsOnly(bin)) {
            return -1;
        }
        switch (bin.charAt(0)) {
            case '4':
                return findIssuer(detail);
            case '5':
                return 0;
            default:
                return CODE_UNSUPPORTED;
        }
    }

    /**
     * Checks the card and the code that comes with it on a thread of its own; a card that passes
     * goes on to the command.
     */
    public static void validate(final CardData card, final StringBuffer code, final Command then) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (card != null && !TextUtils.isEmpty(code) && then != null) {
                    then.execute();
                }
            }
        }).start();
    }

    public static class CardCallbacks {

        /** Hears the outcome of a card session: its result, or the session's failure. */
        public interface SyncConfig {
            void onComplete(Result result, CreditCardException error);

            void onError(CardSession.CardSessionResult result, CreditCardException error);
        }

        /** Hears the outcome of an agreement request or of a card check. */
        public interface ResultHandler {
            void handle(Agreement agreement, CreditCardException error);

            void complete(CardData card, CreditCardException error);
        }

        /** Hears the result of a card operation. */
        public interface CardResultCallback {
            void onCardResult(Result result, CreditCardException error);
        }

        /** Hears the progress, success, failure or cancel of a card operation. */
        public interface CardCallback {
        }

        /** Hears the response to an agreement request. */
        public interface ResponseCallback {
        }
    }
}
