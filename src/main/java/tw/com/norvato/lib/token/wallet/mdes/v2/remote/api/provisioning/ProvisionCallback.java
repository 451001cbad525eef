package tw.com.norvato.lib.token.wallet.mdes.v2.remote.api.provisioning;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

/**
 * The token server's reply to a digitization or authentication request: the reference of the
 * token it made and the state of the token's activation.
 */
public final class ProvisionCallback extends BaseResponse {

    @FieldName(name = "tokenUniqueReference")
    public String tokenUniqueReference;

    @FieldName(name = "decision")
    public String decision;

    @FieldName(name = "authenticationMethods")
    public String[] authenticationMethods;

    ProvisionCallback() {
    }

    public static ProvisionCallback parse(String json) {
        return JsonBinder.parse(json, ProvisionCallback.class);
    }
}
