package app.core;

/** The button a dialog was closed with. */
public enum ClientResponse {
    POSITIVE, NEGATIVE, NEUTRAL
}
