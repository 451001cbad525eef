/*
 * RuntimeFailureException subclass that can only be built with a message.
 */
package app.errors.runtime;

public class SpecificRuntimeException extends RuntimeFailureException {

    public SpecificRuntimeException( String pMessage ) {

        super( pMessage );

    }
}
