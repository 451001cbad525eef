/*
 * Exposes a card's and its token's identifying details to library users, read-only and as strings.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public interface CardDetails {

    String getCardNumber();
    String getExpiry();

    String getTokenId();
    String getDisplayName();

    String getRequestorId();
    
}
