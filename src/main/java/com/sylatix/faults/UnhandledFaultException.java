package com.sylatix.faults;

/**
 * Unchecked, so callers need not declare it; the only constructor takes a message.
 */
public final class UnhandledFaultException extends RuntimeException {

    /**
     * Creates new {@link UnhandledFaultException}
     *
     * @param message Exception message
     */
    public UnhandledFaultException(final String message) {
        super(message);
    }
}
