/*
 * Public interface through which callers supply one reference string on request.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public interface ReferenceProvider {

    String getReference();
    
}
