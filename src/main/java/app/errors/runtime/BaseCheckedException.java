/*
 * Checked exception whose getCause returns a private field neither constructor assigns, so it
 * reports null.
 */
package app.errors.runtime;

public class BaseCheckedException extends Exception
{

    private Throwable cause;

    public BaseCheckedException() {
        super();
    }

    public BaseCheckedException( String pMessage ) {

        super( pMessage );

    }

    @Override public
    Throwable getCause ()
    {
        return cause;
    }
}
