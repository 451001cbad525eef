package app.core;

import androidx.annotation.NonNull;

/**
 * Defines generic attributes shown for different types of operations
 */
public abstract class AbstractOperation {

    /**
     * Current state of the operation
     */
    protected WalletIdentifier position; // Starts as WalletIdentifier.UNKNOWN

    /**
     * Indicates the lower bound of the range of positions within the operation
     */
    protected final int first;

    /**
     * Indicates the upper bound of the range of positions within the operation
     */
    protected final int last;

    /**
     * Describes the operation.
     */
    public abstract @NonNull String describe();

    /**
     * Determine whether an operation can be started.
     */
    abstract protected boolean check();

    /**
     * Creates the operation for the given range of positions
     */
    protected AbstractOperation(int start, int end) {
        // The position starts unknown until the operation sets its own state.
        position = WalletIdentifier.UNKNOWN;
        first = start;
        last = end;
    }

    /**
     * Provide a copy of actual operation state. A caller can query the operation state, but cannot
     * change state itself.
     */
    @NonNull
    public final WalletIdentifier getState() {
        // Returns a fresh copy so callers cannot change the internal state.
        return new WalletIdentifier(position.getType(), position.getValue());
    }

    /**
     * Return the last state of the interval within which the operation is defined.
     */
    public final int getLast() {
        return last;
    }

    /**
     * Return the first state of the interval within which the operation is defined.
     */
    public final int getFirst() {
        return first;
    }

    /**
     * Determine whether an operation can be started now
     */
    public final boolean isReady() {
        // check runs twice, once for args and once for the result, so it should have no side
        // effects.
        Object[] args = {describe(), check()};
        return check();
    }
}
