/*
 * Response body, on top of BaseResponse, carrying the payment data token id response and the token
 * info, both marked NotNull, built from JSON by JsonBinder.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.tokeninfo;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

public final class TokenInfoResponse extends BaseResponse {

    @NotNull
    @FieldName(name = "getPaymentDataTokenIDResponse")
    public String paymentDataTokenIdResponse;

    @NotNull
    @FieldName(name = "decryptTokenInfo")
    public String decryptTokenInfo;

    public static TokenInfoResponse fromJson(final String json) {

        // Parsing and any field checks are left to JsonBinder.
        return JsonBinder.parse(json, TokenInfoResponse.class);

    }

}
