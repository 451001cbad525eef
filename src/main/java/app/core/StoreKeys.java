package app.core;

/** How the secure service builds the names of what it keeps. */
final class StoreKeys {
    /** Joins a server's id and a subject's name into the key of the subject's certificate. */
    static final String SEPARATOR = "|";

    private StoreKeys() {
    }
}
