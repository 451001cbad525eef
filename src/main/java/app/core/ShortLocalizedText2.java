/*
 * Localized text entry that adds a short name, stored under the lowercase shortname key, on top of
 * the lang and text handled by LocalizedText.
 */
package app.core;

import androidx.annotation.NonNull;

final class ShortLocalizedText2 extends LocalizedText {
    String shortName;

    public static ShortLocalizedText2 fromMap(Document2 m) {
        return (ShortLocalizedText2) ModelLoader.loadFromDocument(m, new ShortLocalizedText2());
    }

    @Override
    public void parse(@NonNull Document2 m) {
        super.parse(m);
        this.shortName = m.getString("shortname");
    }

    @Override
    @NonNull
    public Document2 newDocument() {
        // Starts from the parent's document, so lang, text and shortname are always all present.
        Document2 m = super.newDocument();
        m.put("shortname", this.shortName == null ? Document2.NULL : this.shortName);
        return m;
    }
}
