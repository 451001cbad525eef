package app.core;

/** What the key store is doing. */
public enum KeyState {
    IDLE,
    RUNNING,
    GENERATING
}
