/*
 * Response model whose one extra field carries the provisioning result as a string; the parse
 * method passes the JSON text to JsonBinder.parse and returns the result unchanged.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

public final class ProvisionTokenByIdResponse extends BaseResponse {

    public @FieldName(name="provisionTokenByIDResponse") String provisionTokenByIdResponse;

    public static ProvisionTokenByIdResponse parseProvisionTokenByIdResponse(String json) {
        ProvisionTokenByIdResponse provisionTokenByIdResponse = JsonBinder.parse(json,ProvisionTokenByIdResponse.class);
        return provisionTokenByIdResponse;
    }
}
