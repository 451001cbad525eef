/*
 * Minimal handle on a token that exposes only its identifier string.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public interface TokenReference {
    public String getId();
}
