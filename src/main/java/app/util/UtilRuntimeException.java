/*
 * Unchecked exception with message, message-plus-cause and cause-only constructors; the cause-only
 * form copies the cause's message and throws NullPointerException on a null cause.
 */
package app.util;

public class UtilRuntimeException extends RuntimeException {

    public UtilRuntimeException( String pMessage ) {

        super( pMessage );

    }

    public UtilRuntimeException( String pMessage, Throwable pThrowable ) {

        super( pMessage, pThrowable );

    }

    public UtilRuntimeException( Throwable pThrowable ) {

        super( pThrowable.getMessage(), pThrowable );

    }
}
