/*
 * Response model that adds no fields to BaseResponse; parseTokenDataResponse only passes the JSON
 * text to JsonBinder.parse and returns the result.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

public final class TokenDataResponse extends BaseResponse {

    public static TokenDataResponse parseTokenDataResponse(String json) {
        TokenDataResponse tokenDataResponse = JsonBinder.parse(json,TokenDataResponse.class);
        return tokenDataResponse;
    }
}
