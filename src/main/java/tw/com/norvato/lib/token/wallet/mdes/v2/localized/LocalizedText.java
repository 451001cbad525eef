/*
 * Finds a localized text by its language tag and reports whether the text is set; ShortText and
 * LongText inherit both the lookup and the check.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.localized;

import java.util.List;
import java.util.Locale;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.dom.FieldName;

class LocalizedText {

    @FieldName(name = "text")
    public String text = "";

    @FieldName(name = "lang")
    String lang;

    // Returns the entry for the locale; otherwise falls back to an entry without a language.
    static LocalizedText findByLocale(final List<? extends LocalizedText> texts, final Locale locale) {

        LocalizedText toRet = null;

        for (final LocalizedText text : HexCodec.nonNullList(texts)) {

            if (text.lang != null) {

                // Compares against Locale.toString(), so an entry tagged "en" does not match a
                // locale printing as "en_US".
                if (locale != null && text.lang.equals(locale.toString())) {
                    return text;
                }

            } else {

                if (locale == null) {
                    return text;
                }

                // Keeps the last untagged entry as fallback but keeps scanning, since an exact
                // match may come later; returns null when neither is found.
                toRet = text;

            }

        }

        return toRet;

    }

    boolean hasText() {

        return !TextUtils2.isEmpty(text);

    }

}
