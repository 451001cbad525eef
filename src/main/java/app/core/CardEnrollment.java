package app.core;

/** A card enrolment's kind and the step the issuer asks for next. */
public final class CardEnrollment {

    public enum CardType {
        CREDIT_CARD, COBRANDED_CARD
    }

    public enum NextStep {
        ENTER_ACTIVATE_CODE, REQUIRE_ADDITIONAL_AUTHENTICATION
    }

    private CardEnrollment() {
    }
}
