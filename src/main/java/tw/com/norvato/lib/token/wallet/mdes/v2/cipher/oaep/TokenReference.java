/*
 * Adds a token unique reference, marked @NotNull, to the protocol header body.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class TokenReference extends ProtocolHeader {
    @FieldName(name = "tokenUniqueReference")
    @NotNull
    public String tokenUniqueReference;
}
