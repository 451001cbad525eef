/*
 * Binds a JSON error message holding the error content as a JSON string and its format string;
 * fromJson through JsonBinder is the only way to build one.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class ErrorResponse {
    @FieldName(name = "errorJsonContent")
    @NotNull
    public String errorJsonContent;

    @FieldName(name = "errorFormat")
    @NotNull
    public String errorFormat;

    private ErrorResponse() {
    }

    public static ErrorResponse fromJson(String string) {
        return JsonBinder.parse(string, ErrorResponse.class);
    }
}
