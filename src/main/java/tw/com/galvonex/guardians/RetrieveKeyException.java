/*
 * Checked exception built either from a message or from a wrapped cause, never both.
 */
package tw.com.galvonex.guardians;

public class RetrieveKeyException extends Exception {
    public RetrieveKeyException(String message) {
        super(message);
    }

    public RetrieveKeyException(Throwable throwable) {
        super(throwable);
    }
}
