package tw.com.norvato.lib.token.wallet.mdes.v2;

/** How the card data of a digitization request was obtained, as the token server names it. */
public enum PayloadSource {
    CARD_ON_FILE("CARD_ON_FILE"),
    CARD_ADDED_MANUALLY("CARD_ADDED_MANUALLY"),
    CARD_ADDED_VIA_APPLICATION("CARD_ADDED_VIA_APPLICATION");

    /** The value sent in the request's card info. */
    final String value;

    PayloadSource(String value) {
        this.value = value;
    }
}
