package com.sylatix.codec2;

/**
 * Base of the values that a transaction session encodes; each holds its value as a handle.
 *
 * @param <T> the type of the handle
 */
public abstract class SessionBase<T> {

    protected T handle;
}
