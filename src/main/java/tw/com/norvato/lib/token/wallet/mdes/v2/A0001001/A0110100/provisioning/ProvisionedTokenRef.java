/*
 * ProtocolHeader subclass naming one provisioned token by ID, which has no @NotNull mark.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

public final class ProvisionedTokenRef extends ProtocolHeader {
    @FieldName(name = "provisionedTokenID")
    public String provisionedTokenId;
}
