/*
 * Response body carrying one token string marked NotNull, read from JSON through JsonBinder.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.tokeninfo;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class TokenResponse {

    @NotNull
    @FieldName(name = "token")
    public String token;

    public static TokenResponse fromJson(final String json) {

        return JsonBinder.parse(json, TokenResponse.class);

    }

}
