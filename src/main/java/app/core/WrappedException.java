/*
 * Keeps a throwable and its message, putting the message into a new Document2; Java serialization
 * skips the transient throwable.
 */
package app.core;

public final class WrappedException extends AbstractHolder {

  WrappedException(final Throwable throwable) {
    this.message = throwable.getMessage();
    this.cause = throwable;
    document = new Document2();
    document.put("", message);
  }

  private final String message;

  private final transient Throwable cause;
}
