/*
 * Holds a text with an optional language tag, read from the "lang" and "text" keys and written
 * back with absent values stored as Document2.NULL. findForLocale picks the entry for a locale
 * from a list, and subclasses add a loader or extra fields.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.core.ModelLoader.Loadable;

class LocalizedString extends Loadable {
   String lang;
   String text;

   // Entries without a language serve as the fallback
   static LocalizedString findForLocale(List<? extends LocalizedString> entries, Locale locale) {
      // The last entry without a language is kept as the fallback. An entry whose lang equals
      // locale.toString() is returned at once; note that this is the full form, such as "en_US"
      // and not "en". With a null locale, the first entry without a language is returned
      // immediately.
      LocalizedString fallback = null;
      Iterator iterator = ByteUtils.nonNullList(entries).iterator();

      while(iterator.hasNext()) {
         LocalizedString entry = (LocalizedString)iterator.next();
         if (entry.lang == null) {
            if (locale == null) {
               return entry;
            }

            fallback = entry;
         } else if (locale != null && entry.lang.equals(locale.toString())) {
            return entry;
         }
      }

      return fallback;
   }

   @Override
   public void parse(@NonNull Document2 document) {
      this.lang = document.optString("lang");
      this.text = document.optString("text");
   }

   boolean hasText() {
      // Subclasses override this to add their own requirements.
      return !StringUtils2.isEmpty(this.text);
   }

   @Override
   public Document2 newDocument() {
      Document2 document = new Document2();
      document.put("lang", this.lang == null ? Document2.NULL : this.lang);
      document.put("text", this.text == null ? Document2.NULL : this.text);
      return document;
   }
}
