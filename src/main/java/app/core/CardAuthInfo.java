package app.core;

/**
 * Card authorization values copied from the card details, serialized under short JSON keys.
 */
public class CardAuthInfo {
    /**
     * The details argument must be non-null.
     */
    CardAuthInfo(ApiClient3.CardEntry.CardDetails details) {
        this.description = details.getDescription();
        this.tapPayToken = details.getTapPayToken();
        this.paymentIndicator = details.getPaymentIndicator();
    }
    @JsonField(value = "mdes")
    public String description;
    @JsonField(value = "tappay")
    public String tapPayToken;
    @JsonField(value = "pi")
    public String paymentIndicator;
}
