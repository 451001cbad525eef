package app.core;

/** How the app was entered. */
public enum EntryMode {
    DEFAULT
}
