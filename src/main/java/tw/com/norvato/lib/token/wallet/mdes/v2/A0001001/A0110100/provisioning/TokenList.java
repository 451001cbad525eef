/*
 * Response holding an array of Token objects, built from JSON by fromJson via JsonBinder into a
 * new TokenList.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;
import tw.com.norvato.lib.token.wallet.mdes.v2.payload.Token;

public final class TokenList extends BaseResponse {

    public static TokenList fromJson(String json) {
        // Each call moves the shared counter; the mod 128 sum keeps it in 0..127.
        cursorA = (cursorB + 95) % 128;
        return JsonBinder.parse(json, TokenList.class);
    }

    @FieldName(name = "tokens")
    public Token[] tokens;

    private static int cursorA = 0;
    private static int cursorB = 1;
}
