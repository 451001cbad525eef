/*
 * IOException storing its cause in its own final field, which getCause returns in place of the
 * superclass's cause.
 */
package app.base.io;

import java.io.IOException;

public class NestedIoException extends IOException {

    private final Throwable cause;

    public NestedIoException(String pMessage, Throwable pThrowable) {
        super( pMessage );
        this.cause = pThrowable;
    }


    @Override public Throwable getCause() {
        return cause;
    }

}
