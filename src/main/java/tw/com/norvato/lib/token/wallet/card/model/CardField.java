/*
 * A single card field, read as a string key and value.
 */
package tw.com.norvato.lib.token.wallet.card.model;

public interface CardField {

    String getKey();

    String getValue();
}
