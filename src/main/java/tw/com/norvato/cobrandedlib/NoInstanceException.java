/*
 * Checked exception built from a message, a cause, or both, since its no-argument constructor is
 * private.
 */
package tw.com.norvato.cobrandedlib;

public class NoInstanceException extends Exception {
  private NoInstanceException() {}

  public NoInstanceException(String message) {
    super(message);
  }

  public NoInstanceException(String message, Throwable cause) {
    super(message, cause);
  }

  public NoInstanceException(Throwable cause) {
    super(cause);
  }
}
