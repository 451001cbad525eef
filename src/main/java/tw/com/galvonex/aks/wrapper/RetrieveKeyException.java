/*
 * Checked exception built either from a message text or from a wrapped cause.
 */
package tw.com.galvonex.aks.wrapper;

public class RetrieveKeyException extends Exception {
    public RetrieveKeyException(String description) {
        super(description);
    }

    public RetrieveKeyException(Throwable cause) {
        super(cause);
    }
}
