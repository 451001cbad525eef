/*
 * Adds a provisioned token ID, not marked @NotNull, to the protocol header.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class ProvisionedToken extends ProtocolHeader {
    @FieldName(name = "provisionedTokenID")
    public String provisionedTokenId;
}
