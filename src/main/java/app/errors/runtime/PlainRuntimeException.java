/*
 * Unchecked exception with no-argument and message constructors delegating to RuntimeException.
 */
package app.errors.runtime;

public class PlainRuntimeException extends RuntimeException
{

    public PlainRuntimeException() {
        super();
    }

    public PlainRuntimeException( String pMessage ) {

        super( pMessage );

    }

}
