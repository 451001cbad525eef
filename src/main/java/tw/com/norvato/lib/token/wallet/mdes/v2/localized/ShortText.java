/*
 * Extends a localized text with a short name that must also be present.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.localized;

import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class ShortText extends LocalizedText {

    @FieldName(name = "shortname")
    public String shortName;

    @Override
    boolean hasText() {

        // Both shortName and the inherited text must be non-empty; either one empty makes this
        // false.
        if (!TextUtils2.isEmpty(shortName) && super.hasText()) {
            return true;
        }

        return false;

    }

}
