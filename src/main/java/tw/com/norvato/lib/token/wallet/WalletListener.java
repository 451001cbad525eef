/*
 * Public interface with no methods, so implementing it requires nothing.
 */
package tw.com.norvato.lib.token.wallet;

public interface WalletListener {
}
