/*
 * Read-only view of one card: number, holder, expiry, last four, keyed fields and string extras.
 */
package tw.com.norvato.lib.token.wallet.card.model;

import java.util.Map;

public interface CardDetails {

    String getCardNumber();

    String getHolderName();

    String getExpiry();

    String getLastFour();

    Map<String, CardField> getFields();

    Map<String, String> getExtras();

    String getExtra(String key);
}
