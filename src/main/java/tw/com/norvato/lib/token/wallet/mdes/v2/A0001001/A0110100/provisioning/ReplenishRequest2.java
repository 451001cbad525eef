/*
 * Request body that adds a provisioned token ID, marked @NotNull, and an unmarked replenish
 * payload string to the fields ProtocolHeader supplies.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

public final class ReplenishRequest2 extends ProtocolHeader {
    public @FieldName(name = "provisionedTokenID") @NotNull String provisionedTokenID;
    public @FieldName(name = "replenishRequest") String replenishRequest;
}
