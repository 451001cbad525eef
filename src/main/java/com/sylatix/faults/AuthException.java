package com.sylatix.faults;

import java.lang.reflect.InvocationTargetException;

/**
 * Fault exception keyed by an ErrorCode; it never carries a CryptoResult, so getSource derives one
 * from the kind.
 */
public final class AuthException extends BaseFaultException {

    /**
     * Creates new {@link AuthException}
     *
     * @param kind Exception kind
     */
    @SuppressWarnings("unchecked")
	public AuthException(final ErrorCode kind) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The message is built reflectively from the kind, so the reflection exceptions are
        // declared even though this class adds nothing.
        super(kind);
    }

    /**
     * Creates new {@link AuthException}
     *
     * @param kind    Exception kind
     * @param message Exception message
     */
    @SuppressWarnings("unchecked")
	public AuthException(final ErrorCode kind, final String message) {
        // The given message is used as is and no reflection runs, so this constructor declares no
        // checked exceptions.
        super(kind, message);
    }
}
