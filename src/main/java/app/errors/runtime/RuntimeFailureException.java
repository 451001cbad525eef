/*
 * PlainRuntimeException subclass adding only pass-through no-argument and message constructors.
 */
package app.errors.runtime;

public class RuntimeFailureException extends PlainRuntimeException {

    public RuntimeFailureException() {
        super();
    }

    public RuntimeFailureException( String pMessage ) {

        super( pMessage );

    }
}
