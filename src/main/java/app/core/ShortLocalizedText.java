package app.core;

import androidx.annotation.NonNull;

/**
 * A LocalizedString that also reads a "shortname" key. It counts as having text only when both the
 * short name and the text are present.
 */
final class ShortLocalizedText extends LocalizedString {
   String shortName;

   static ShortLocalizedText fromDocument(Document2 document) {
      return (ShortLocalizedText)ModelLoader.loadFromDocument(document, new ShortLocalizedText());
   }

   @Override
   public void parse(@NonNull Document2 document) {
      // super.parse reads lang and text first, and then the short name is added.
      super.parse(document);
      this.shortName = document.optString("shortname");
   }

   @Override
   boolean hasText() {
      return !StringUtils2.isEmpty(this.shortName) && super.hasText();
   }
}
