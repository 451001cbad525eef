package app.core;

/** The action a co-branded card addition ended in, with the issuer's detail code. */
public class CardAction2 {

    public enum CardActionCode {
        COBRANDED_CARD_DONE,
        COBRANDED_CARD_NO_IN_CASE,
        COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED,
        COBRANDED_CARD_WAITING_DOWNLOAD_TRANSPORATION
    }

    public CardActionCode code = CardActionCode.COBRANDED_CARD_NO_IN_CASE;
    private String detail;

    /** Records the action taken and its detail code (null when there is none). */
    public void perform(CardActionCode code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
