/*
 * Pairs a GSMA role with a source string, loaded from the "gsma_role" and "src" keys of a
 * Document2 and written back with absent values stored as Document2.NULL. toMap flattens a list of
 * these pairs into a role-to-source lookup, and isComplete reports whether both fields are filled.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.core.ModelLoader.Loadable;

final class GsmaRoleSource extends Loadable {
   String gsmaRole;
   String source;

   private GsmaRoleSource() {
   }

   /**
    * Walks the list in order, so a later entry with a repeated role overwrites the earlier one. A
    * null role becomes the HashMap's null key.
    */
   static HashMap<String, String> toMap(List<GsmaRoleSource> entries) {
      HashMap map = new HashMap();
      Iterator iterator = ByteUtils.nonNullList(entries).iterator();

      while(iterator.hasNext()) {
         GsmaRoleSource entry = (GsmaRoleSource)iterator.next();
         map.put(entry.gsmaRole, entry.source);
      }

      return map;
   }

   static GsmaRoleSource fromDocument(Document2 document) {
      return (GsmaRoleSource)ModelLoader.loadFromDocument(document, new GsmaRoleSource());
   }

   @Override
   public Document2 newDocument() {
      Document2 document = new Document2();
      document.put("gsma_role", this.gsmaRole == null ? Document2.NULL : this.gsmaRole);
      document.put("src", this.source == null ? Document2.NULL : this.source);
      return document;
   }

   @Override
   public void parse(@NonNull Document2 document) {
      this.gsmaRole = document.optString("gsma_role");
      this.source = document.optString("src");
   }

   boolean isComplete() {
      // Both the role and the source must be non-null and non-empty.
      return !StringUtils2.isEmpty(this.gsmaRole) && !StringUtils2.isEmpty(this.source);
   }
}
