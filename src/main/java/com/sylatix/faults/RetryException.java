package com.sylatix.faults;

import java.lang.reflect.InvocationTargetException;

/**
 * Only a kind constructor exists, so the message always comes from the reflective lookup in the
 * base class.
 */
public final class RetryException extends BaseFaultException {

    /**
     * Creates new {@link RetryException}
     *
     * @param kind Exception kind
     */

    public RetryException(final ErrorCode kind) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(kind);
    }
}
