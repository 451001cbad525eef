package app.core;

/** What the add-card screen is doing with the card list. */
public enum CardAction {
    DEFAULT, IDLE, ADD, EDIT, REMOVE, REFRESH, PRIMARY
}
