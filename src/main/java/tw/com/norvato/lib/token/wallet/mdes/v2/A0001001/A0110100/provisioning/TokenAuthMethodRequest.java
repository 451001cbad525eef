/*
 * Request body that pairs a token unique reference with an AuthenticationMethod object, both
 * marked @NotNull, on top of ProtocolHeader's fields.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.data.remote.model.auth.AuthenticationMethod;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

public final class TokenAuthMethodRequest extends ProtocolHeader {
    public @FieldName(name = "tokenUniqueReference") @NotNull String tokenUniqueReference;
    public @FieldName(name = "authenticationMethod") @NotNull AuthenticationMethod authenticationMethod;
}
