package app.core;

/** Receives the outcome of the session's licence start (see {@link SessionManager#start}). */
public interface Handler2 {
}
