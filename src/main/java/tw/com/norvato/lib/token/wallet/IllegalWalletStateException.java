/*
 * Abstract base for state exceptions; its package-private constructor confines subclasses to this
 * package.
 */
package tw.com.norvato.lib.token.wallet;

/**
 * 數位金鑰狀態無效之異常.
 */
@PublicAPI
public abstract class IllegalWalletStateException extends WalletException {

    IllegalWalletStateException(final WalletResult errorInfo) {
        super(errorInfo);
    }

}
