/*
 * IllegalStateException keeping the given cause in its own field and reporting it from getCause.
 */
package app.errors.core;

public class StateChainException extends IllegalStateException {

    private Throwable cause;

    public StateChainException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
