/*
 * Checked exception that keeps only the message of the ServiceErrorWalletException it is built
 * from.
 */
package tw.com.norvato.lib.wallet;

/**
 * 無效的狀態錯誤
 */
public final class IllegalWalletStateException extends Exception {

    public IllegalWalletStateException(final ServiceErrorWalletException exception) {
        super(exception.getMessage());
    }

}
