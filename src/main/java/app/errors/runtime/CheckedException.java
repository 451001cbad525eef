/*
 * BaseCheckedException subclass with pass-through no-argument and message constructors.
 */
package app.errors.runtime;

public class CheckedException extends BaseCheckedException {


    public CheckedException() {
        super();
    }

    public CheckedException( String pMessage ) {

        super( pMessage );

    }

}
