/*
 * Checked exception built from a ServiceStateWalletException, keeping only that exception's
 * message text.
 */
package tw.com.norvato.lib.wallet;

/**
 * 無效的參數錯誤
 */
public final class InvalidWalletParameterException extends Exception {

    public InvalidWalletParameterException(final ServiceStateWalletException exception) {
        super(exception.getMessage());
    }

}
