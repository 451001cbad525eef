package tw.com.norvato.lib.token.wallet.mdes.v2.data.remote.model.auth;

import tw.com.norvato.lib.token.utils.dom.FieldName;

/**
 * A way the issuer offers to authenticate the cardholder before a token is activated (a code by
 * text message, by e-mail, a call to the bank …): its id, its type and the masked address it uses.
 */
public final class AuthenticationMethod {

    @FieldName(name = "id")
    public Integer id;

    @FieldName(name = "type")
    public String type;

    @FieldName(name = "value")
    public String value;
}
