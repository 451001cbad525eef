/*
 * Checked exception whose only content is a wrapped underlying cause.
 */
package tw.com.galvonex.aks.wrapper;

public class KeyGenerateException extends Exception {
    public KeyGenerateException(Throwable cause) {
        super(cause);
    }
}
