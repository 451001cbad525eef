/*
 * Checked exception whose getCause returns a private field neither constructor assigns, so it
 * reports null.
 */
package app.base;

public class BaseException extends Exception {

    private Throwable cause;

    public BaseException() {
        super();
    }

    public BaseException( String pMessage ) {

        super( pMessage );

    }

    @Override public
    Throwable getCause ()
    {
        return cause;
    }

}
