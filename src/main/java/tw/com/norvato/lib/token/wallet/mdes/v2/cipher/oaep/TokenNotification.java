/*
 * Binds a JSON notification for a payment app instance, nesting a TokenRecord under tokenInfo and
 * an ApiRecord under tokenStatusEventInfo; all three fields are marked @NotNull, and fromJson is
 * the only entry point.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.model.ApiRecord;
import tw.com.norvato.lib.token.wallet.mdes.v2.model.TokenRecord;

public final class TokenNotification {
    @FieldName(name = "paymentAppInstanceId")
    @NotNull
    public String paymentAppInstanceId;

    @FieldName(name = "tokenInfo")
    @NotNull
    public TokenRecord tokenInfo;

    @FieldName(name = "tokenStatusEventInfo")
    @NotNull
    public ApiRecord tokenStatusEventInfo;

    private TokenNotification() {
    }

    public static TokenNotification fromJson(String string) {
        return JsonBinder.parse(string, TokenNotification.class);
    }
}
