package app.core;

/**
 * A stream that a wrapping GuardedInputStream can pass its flag on to.
 */
public interface ToggleableInputStream {
    void setFlag(boolean flag);
}
