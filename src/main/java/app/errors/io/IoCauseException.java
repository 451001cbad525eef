/*
 * IOException whose cause lives in a private field returned by getCause; the message-only
 * constructor leaves that field null.
 */
package app.errors.io;

import java.io.IOException;

public class IoCauseException extends IOException {

    private Throwable cause;

    public IoCauseException(String message) {
        super(message);
    }

    public IoCauseException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
