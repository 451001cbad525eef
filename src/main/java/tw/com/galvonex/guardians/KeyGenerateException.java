/*
 * Checked exception whose single constructor wraps another throwable as its cause.
 */
package tw.com.galvonex.guardians;

public class KeyGenerateException extends Exception {
    public KeyGenerateException(Throwable throwable) {
        super(throwable);
    }
}
