/*
 * Additional error info that carries a message string fixed at construction.
 */
package tw.com.norvato.lib.token.wallet;

final class WalletErrorText extends AdditionalErrorInfo {
    private final String message;

    WalletErrorText(final String message) {
        this.message = message;
    }
}
