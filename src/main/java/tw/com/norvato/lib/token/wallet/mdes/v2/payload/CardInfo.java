package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.dom.FieldName;

/**
 * The card of a tokenization request: its number, expiry and security code, each encrypted and
 * Base64 encoded, where the card data came from and what kind of account it is.
 */
public final class CardInfo {

    /** The kind of account a card is. */
    public enum Kind {
        PAYMENT_ACCOUNT
    }

    @FieldName(name = "encryptedPan")
    public String encryptedPan;

    @FieldName(name = "encryptedExpiry")
    public String encryptedExpiry;

    @FieldName(name = "encryptedCvv")
    public String encryptedCvv;

    @FieldName(name = "source")
    public String source;

    @FieldName(name = "kind")
    public Kind kind;
}
