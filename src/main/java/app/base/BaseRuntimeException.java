/*
 * Unchecked exception with no-argument and message constructors delegating to RuntimeException.
 */
package app.base;

public class BaseRuntimeException extends RuntimeException {

    public BaseRuntimeException() {
        super();
    }

    public BaseRuntimeException( String pMessage ) {

        super( pMessage );

    }

}
