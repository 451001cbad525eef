/*
 * Checked exception offering message, cause and message-plus-cause constructors, while the private
 * no-argument constructor blocks creating it without details.
 */
package tw.com.norvato.cobrandedlib;

public class UnexpectedReturnValueException extends Exception {
  private UnexpectedReturnValueException() {
  }

  public UnexpectedReturnValueException(String message) {
    super(message);
  }

  public UnexpectedReturnValueException(String message, Throwable cause) {
    super(message, cause);
  }

  public UnexpectedReturnValueException(Throwable cause) {
    super(cause);
  }
}
