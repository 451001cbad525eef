/*
 * Pairs a public name string with a package-private int id, bound from JSON.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.response.model;

import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class NamedIdentifier {
    @FieldName(name = "name")
    public String name;

    @FieldName(name = "id")
    int id;
}
