/*
 * Holds a single "text" value, read by parse and written by newDocument with null stored as
 * Document2.NULL. fromDocument creates instances through ModelLoader.loadFromDocument.
 */
package app.core;

import androidx.annotation.NonNull;

import app.core.ModelLoader.Loadable;

final class NfcAfisEntry extends Loadable {
   String text;

   private NfcAfisEntry() {
   }

   @Override
   public Document2 newDocument() {
      Document2 document = new Document2();
      document.put("text", this.text == null ? Document2.NULL : this.text);
      return document;
   }

   static NfcAfisEntry fromDocument(Document2 document) {
      return (NfcAfisEntry)ModelLoader.loadFromDocument(document, new NfcAfisEntry());
   }

   @Override
   public void parse(@NonNull Document2 document) {
      this.text = document.optString("text");
   }
}
