/*
 * IOException storing the given cause in its own final field, which getCause returns in place of
 * the superclass's cause.
 */
package app.errors.runtime.wrap;

import java.io.IOException;

public class IoWrapperException extends IOException {

    private final Throwable cause;

    public
    IoWrapperException ( String pMessage, Throwable pCause ) {

        super( pMessage );

        this.cause = pCause;

    }

    @Override public
    Throwable getCause ()
    {

        return cause;

    }
}
