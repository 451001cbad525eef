/*
 * Checked exception whose public constructors take a message, a message plus cause, or only a
 * cause; the private no-argument constructor means every instance is built through one of them.
 */
package tw.com.norvato.cobrandedlib;

public class InvalidPackageInfoOperationException extends Exception {
  private InvalidPackageInfoOperationException() {
  }

  public InvalidPackageInfoOperationException(String message) {
    super(message);
  }

  public InvalidPackageInfoOperationException(String message, Throwable cause) {
    super(message, cause);
  }

  public InvalidPackageInfoOperationException(Throwable cause) {
    super(cause);
  }
}
