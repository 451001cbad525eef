package app.core;

/** How the licence manager reaches its services. */
public enum ConnectionType {
    DEFAULT
}
