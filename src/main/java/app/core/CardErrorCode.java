package app.core;

/** The error of a co-branded card's secure-element step, with the server's response to it. */
public class CardErrorCode {

    private CardEventCode code = CardEventCode.COBRANDED_CARD_NO_ERROR;
    private String prefix;
    private String suffix;
    /** The response of the package operation that failed. */
    public PackageResponse response;

    /** Sets the outcome and the texts shown before and after its message (either may be null). */
    public void setError(CardEventCode code, String prefix, String suffix) {
        this.code = code;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public CardEventCode getCode() {
        return code;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }
}
