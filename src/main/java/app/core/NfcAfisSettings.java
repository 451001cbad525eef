/*
 * Holds a name and a list of NfcAfisEntry items, loaded from a Document2 and written back with the
 * list under "nfc_afis". When the list is absent, newDocument writes Document2.NULL for it.
 * hasName reports whether a name was read, and hasMatchingEntry searches the entries for the
 * comparison text.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.ModelLoader.Loadable;

final class NfcAfisSettings extends Loadable {
   List<NfcAfisEntry> afisEntries;
   String name;

   private NfcAfisSettings() {
   }

   @Override
   public Document2 newDocument() {
      Document2 document = new Document2();
      document.put("", this.name == null ? Document2.NULL : this.name);
      if (this.afisEntries != null) {
         JsonArray array = new JsonArray();
         Iterator iterator = this.afisEntries.iterator();

         while(iterator.hasNext()) {
            NfcAfisEntry entry = (NfcAfisEntry)iterator.next();
            array.add(entry.newDocument());
         }

         document.put("nfc_afis", array);
      } else {
         document.put("nfc_afis", Document2.NULL);
      }

      return document;
   }

   static NfcAfisSettings fromDocument(Document2 document) {
      return (NfcAfisSettings)ModelLoader.loadFromDocument(document, new NfcAfisSettings());
   }

   @Override
   public void parse(@NonNull Document2 document) {
      this.name = document.optString("");
      // The list is replaced on every parse, even when the array is missing, so after parse
      // afisEntries is never null.
      this.afisEntries = new ArrayList();
      JsonArray array = document.optArray("nfc_afis");
      if (array != null) {
         for(int i = 0; i < array.size(); ++i) {
            this.afisEntries.add(NfcAfisEntry.fromDocument(array.getDocument(i)));
         }
      }

   }

   boolean hasName() {
      // Only a null check, so an empty name still counts as present.
      return this.name != null;
   }

   boolean hasMatchingEntry() {
      // Returns true at the first entry whose text equals the comparison string, ignoring case. It
      // returns false when there are no entries or none match.
      Iterator iterator = ByteUtils.nonNullList(this.afisEntries).iterator();

      NfcAfisEntry entry;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         entry = (NfcAfisEntry)iterator.next();
      } while(!"".equalsIgnoreCase(entry.text));

      return true;
   }
}
