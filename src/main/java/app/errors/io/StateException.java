/*
 * IllegalStateException whose cause lives in a private field returned by getCause; the
 * message-only constructor leaves it null.
 */
package app.errors.io;

public class StateException extends IllegalStateException
{
    private Throwable cause;

    public
    StateException ( String pMessage ) {

        super( pMessage );

    }

    public
    StateException ( String pMessage, Throwable pThrowable ) {

        super( pMessage );
        this.cause = pThrowable;

    }

    @Override public
    Throwable getCause ()
    {

        return cause;

    }

}
