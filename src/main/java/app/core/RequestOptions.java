package app.core;

/** One partner app's registration with the secure service, while its licence is checked. */
class RequestOptions {
    /** The server the partner app registers with. */
    String serverId;
    /** Whether the device check for the registration has passed. */
    boolean isPending;
    /** Whether the licence check has answered. */
    boolean isEnabled;
    /** Whether that answer was an error. */
    boolean hasError;
    /** The error, when there was one. */
    ErrorCode2 mode;
    /** The signed answer, when there was no error. */
    String message;
}
