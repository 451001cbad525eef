package app.core;

/** A card list event posted on the bus: what happened, on which screen, to which card. */
public class CardEvent {

    private final int eventType;
    private final String activityName;
    private final int cardId;
    private final String cardNumber;
    private final int cardType;
    private final String label;

    public CardEvent(int eventType, String activityName, int cardId, String cardNumber, int cardType, String label) {
        this.eventType = eventType;
        this.activityName = activityName;
        this.cardId = cardId;
        this.cardNumber = cardNumber;
        this.cardType = cardType;
        this.label = label;
    }

    public int getEventType() {
        return eventType;
    }

    /** The simple class name of the screen the event is for. */
    public String getActivityName() {
        return activityName;
    }

    public int getCardId() {
        return cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getCardType() {
        return cardType;
    }

    public String getLabel() {
        return label;
    }
}
