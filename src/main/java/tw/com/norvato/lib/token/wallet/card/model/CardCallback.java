/*
 * Declares no methods, so implementing it only marks a type.
 */
package tw.com.norvato.lib.token.wallet.card.model;

public interface CardCallback {
}
