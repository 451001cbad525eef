/*
 * Three required session key strings, rendered as JSON text through JsonBinder by toString.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public class SessionKeys {
    @NotNull
    @FieldName(name = "dataEncryptionKey")
    public String dataEncryptionKey;
    @NotNull
    @FieldName(name = "transportKey")
    public String transportKey;
    @NotNull
    @FieldName(name = "macKey")
    public String macKey;

    /**
     * Unlike its siblings this class is not final, so subclasses can reach this protected
     * constructor.
     */
    protected SessionKeys() { }

    @Override
    public String toString() {
        return JsonBinder.toJson(this).toString();
    }
}
