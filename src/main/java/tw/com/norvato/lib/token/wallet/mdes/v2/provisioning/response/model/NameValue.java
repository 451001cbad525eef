/*
 * Holds a name and value string pair bound from the JSON keys name and value. The private
 * constructor stops outside code from calling new.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.response.model;

import tw.com.norvato.lib.token.utils.dom.FieldName;

final class NameValue {
    @FieldName(name = "name")
    String name;

    @FieldName(name = "value")
    String value;

    @SuppressWarnings("unused")
    private NameValue() { }
}
