package app.core;

import tw.com.norvato.lib.token.wallet.mdes.v2.CacheEntry;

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
    /** The card's id in the token wallet, and the other id it may be known by. */
    public String cardId;
    public String altId;
    /** The id the card had when it was first added. */
    public String originalId;
    /** Whether the outcome of the card's addition has been settled. */
    public boolean confirmed;
    /** The card's token entry in the MDES wallet; null for a card without a token. */
    public CacheEntry entry;
}
