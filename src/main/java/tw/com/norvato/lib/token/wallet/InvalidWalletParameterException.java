/*
 * Abstract base for parameter exceptions; its package-private constructor confines subclasses to
 * this package.
 */
package tw.com.norvato.lib.token.wallet;

@PublicAPI
public abstract class InvalidWalletParameterException extends WalletException {

    /**
     * 無效的數位金鑰參數之異常.
     */
    InvalidWalletParameterException(final WalletResult errorInfo) {
        super(errorInfo);
    }

}
