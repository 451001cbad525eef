/*
 * Binds a display name and a numeric id that stays null when absent.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.localized;

import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class NamedId {

    @FieldName(name = "name")
    public String displayName;

    @FieldName(name = "id")
    Integer numericId;

}
