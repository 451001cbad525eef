package shared;

/**
 * Bus event posted when a card's data has changed, so that a screen showing the card reloads it.
 */
public class CardUpdateEvent {
}
