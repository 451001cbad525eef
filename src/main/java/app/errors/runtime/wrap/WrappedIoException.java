/*
 * IoWrapperException subclass passing message and cause straight through.
 */
package app.errors.runtime.wrap;

public class WrappedIoException extends IoWrapperException {
    public WrappedIoException( String pMessage, Throwable pCause ) {
        super(pMessage, pCause);
    }
}
