/*
 * NestedIoException subclass passing message and cause straight through.
 */
package app.base.io;

public class NestedIoWrapperException extends NestedIoException {

    public NestedIoWrapperException( String pMessage, Throwable pThrowable ) {
        super(pMessage, pThrowable);
    }
}
