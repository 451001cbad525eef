/*
 * Describes card details that also expose their MdesToken array and a reference identifier string.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.tokenlist;

import tw.com.norvato.lib.token.wallet.card.model.CardDetails;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesToken;

public interface TokenSource extends CardDetails {

    public MdesToken[] getTokens();
    public String getReferenceId();

}
