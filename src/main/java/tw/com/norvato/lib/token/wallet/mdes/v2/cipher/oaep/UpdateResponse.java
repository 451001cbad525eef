/*
 * Extends BaseResponse with one response string; its fromJson hides the base method and parses
 * into UpdateResponse.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class UpdateResponse extends BaseResponse {
    @FieldName(name = "response")
    public String response;

    public static UpdateResponse fromJson(String string) {
        UpdateResponse updateResponse = JsonBinder.parse(string, UpdateResponse.class);
        return updateResponse;
    }
}
