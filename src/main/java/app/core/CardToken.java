package app.core;

/** A payment token's card: its network and what its screen shows. */
public final class CardToken {

    public enum CardType {
        MasterCard, Visa, INVALID
    }

    public enum DisplayState {
        None, WAIT_DIGITIZATION, WAIT_APPROVE, REQUIRE_ADDITIONAL_AUTHENTICATION, ENTER_ACTIVATE_CODE,
        ACTIVATE, SHOW_NORMAL, SHOW_SUSPEND, TERMINATE, SHOW_CONTACT_COSTUMER_SERVICE
    }

    private CardToken() {
    }
}
