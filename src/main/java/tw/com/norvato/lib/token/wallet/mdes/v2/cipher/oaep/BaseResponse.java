/*
 * Holds a JSON server reply with an error flag, a cause and server results; fromJson binds text
 * through JsonBinder, toString renders it back, and subclasses add payload fields.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import core.ServerResults;
import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public class BaseResponse {
    @FieldName(name = "isError")
    @NotNull
    public boolean isError = true;

    @FieldName(name = "errorCause")
    public String errorCause;

    @FieldName(name = "serverResults")
    public ServerResults serverResults;

    protected BaseResponse() {
    }

    public static BaseResponse fromJson(String string) {
        BaseResponse baseResponse = JsonBinder.parse(string, BaseResponse.class);
        return baseResponse;
    }

    @Override
    public String toString() {
        String json = JsonBinder.toJson(this).toString();
        return json;
    }
}
