package app.core;

/** Actions a screen is opened for. */
public enum ActionType {
    POINT_CARD_REGISTER
}
