/*
 * Adds a shortname field to LocalizedText. Its hasText override returns true only when both
 * shortName and the inherited text are non-empty.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.response.model;

import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class ShortLocalizedText extends LocalizedText {
    @FieldName(name = "shortname")
    public String shortName;

    @Override boolean hasText() {
        return !TextUtils2.isEmpty(shortName) && super.hasText();
    }
}
