package app.core;

/**
 * The card details that a wallet request carries: number, expiry, CVV and holder name. They are
 * kept in StringBuffers so that reset() can wipe them once the request is done.
 */
public class WalletRequest {
    private final StringBuffer cardNumber;
    private final StringBuffer expiry;
    private final StringBuffer cvv;
    private final StringBuffer holderName;

    public WalletRequest(StringBuffer cardNumber, StringBuffer expiry, StringBuffer cvv, StringBuffer holderName) {
        this.cardNumber = cardNumber == null ? new StringBuffer() : cardNumber;
        this.expiry = expiry == null ? new StringBuffer() : expiry;
        this.cvv = cvv == null ? new StringBuffer() : cvv;
        this.holderName = holderName == null ? new StringBuffer() : holderName;
    }

    public StringBuffer getCardNumber() {
        return cardNumber;
    }

    public StringBuffer getExpiry() {
        return expiry;
    }

    public StringBuffer getCvv() {
        return cvv;
    }

    public StringBuffer getHolderName() {
        return holderName;
    }

    /** Overwrites every value and empties it. */
    public void reset() {
        wipe(cardNumber);
        wipe(expiry);
        wipe(cvv);
        wipe(holderName);
    }

    private static void wipe(StringBuffer buffer) {
        for (int i = 0; i < buffer.length(); i++) {
            buffer.setCharAt(i, '\0');
        }
        buffer.setLength(0);
    }
}
