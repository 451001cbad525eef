/*
 * Base for JSON bodies that carry a protocol number, initialised to 2; subclasses add fields and
 * inherit toString, which serialises through JsonBinder.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public class ProtocolHeader {
    @FieldName(name = "protocol")
    @NotNull
    private int protocol = 2;

    protected ProtocolHeader() {
    }

    @Override
    public String toString() {
        return JsonBinder.toJson(this).toString();
    }
}
