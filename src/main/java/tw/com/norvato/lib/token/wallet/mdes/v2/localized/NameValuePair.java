/*
 * A name and value pair bound from named fields; the private constructor blocks direct creation
 * elsewhere.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.localized;

import tw.com.norvato.lib.token.utils.dom.FieldName;

final class NameValuePair {

    @FieldName(name = "name")
    String fieldName;

    @FieldName(name = "value")
    String valueText;

    private NameValuePair() {

    }

}
