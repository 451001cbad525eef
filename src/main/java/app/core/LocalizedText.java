/*
 * Language-tagged text entry that is read from and written to a document. pick selects the entry
 * that best fits a given locale.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;

class LocalizedText extends ModelLoader.Loadable {
    public String lang;
    public String text;

    // Exact locale match wins; otherwise falls back to the entry without a language.
    static LocalizedText pick(List<? extends LocalizedText> items, Locale lc) {
        LocalizedText res = null;

        for (LocalizedText item : ByteUtils.nonNullList(items)) {
            if (item.lang == null) {
                // With a null locale, the first entry with no language is returned at once.
                // Otherwise each entry with no language overwrites res, so the last one seen
                // becomes the fallback.
                if (lc == null) {
                    return item;
                }

                res = item;
            } else if (item.lang.equals(lc.toString())) {
                return item;
            }
        }

        return res;
    }

    @Override
    public void parse(@NonNull Document2 m) {
        this.lang = m.getString("lang");
        this.text = m.getString("text");
    }

    @Override
    @NonNull
    public Document2 newDocument() {
        Document2 m = new Document2();
        // Null values are written as Document2.NULL, so both keys are always present.
        m.put("lang", this.lang == null ? Document2.NULL : this.lang);
        m.put("text", this.text == null ? Document2.NULL : this.text);
        return m;
    }
}
