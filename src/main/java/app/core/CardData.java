package app.core;

/** A card package on the device: its kind, state and references. */
public class CardData {

    public enum CardType {
        CREDIT_CARD, SE_CARD, COBRANDED_CARD, COBRANDED_CARD_ONLY_SE_EXIST
    }

    public enum PackageState {
    }

    public enum ActivationStep {
    }

    public enum PackageCategory {
        T
    }

    public CardType cardType;
    /** The applet's AID on the secure element; null for a card without one. */
    public String aid;
    /** The applet instance's ID. */
    public String instanceId;
    /** The wallet's handle of the installed package, null once it is deleted. */
    public String handle;
    /** The co-branded card's information; null for a card that has none. */
    public Object cobrandInfo;
    public boolean enabled;
    /** Whether the user agreed to the card's terms. */
    public boolean agreed;
}
