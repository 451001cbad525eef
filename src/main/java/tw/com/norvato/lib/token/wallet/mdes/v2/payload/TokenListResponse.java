/*
 * TokenListResponse is built through fromJson, which hands the JSON text and this class to
 * JsonBinder.parse; it holds an array of Token objects and a payment app instance id, both marked
 * @NotNull.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class TokenListResponse
{
    @FieldName( name = "tokens" )
    @NotNull
    public Token[] tokens;

    @FieldName( name = "paymentAppInstanceId" )
    @NotNull
    public String paymentAppInstanceId;


    /**
     * Private, so from outside this class fromJson is the only way to obtain an instance.
     */
    private TokenListResponse() {}

    public static TokenListResponse fromJson(String s)
    {
        return JsonBinder.parse(s, TokenListResponse.class);
    }
}
