/*
 * Describes content by source, target, type and one extra string, and converts it to and from a
 * Document2 with absent fields stored as Document2.NULL. fromDocument loads an instance through
 * ModelLoader. isAllowed decides whether the descriptor can be used.
 */
package app.core;

import androidx.annotation.NonNull;

import app.core.ModelLoader.Loadable;

final class ContentDescriptor extends Loadable {
   String extra;
   String type;
   String target;
   String source;

   private ContentDescriptor() {
   }

   @Override
   public Document2 newDocument() {
      Document2 document = new Document2();
      document.put("src", this.source == null ? Document2.NULL : this.source);
      document.put("target", this.target == null ? Document2.NULL : this.target);
      document.put("type", this.type == null ? Document2.NULL : this.type);
      document.put("", this.extra == null ? Document2.NULL : this.extra);
      return document;
   }

   static ContentDescriptor fromDocument(Document2 document) {
      return (ContentDescriptor)ModelLoader.loadFromDocument(document, new ContentDescriptor());
   }

   @Override
   public void parse(@NonNull Document2 document) {
      this.source = document.optString("src");
      this.target = document.optString("target");
      this.type = document.optString("type");
      this.extra = document.optString("");
   }

   boolean isAllowed() {
      // For the two package types, the CAP and the APK, a null or empty source is rejected. Any
      // other type skips the source check.
      if ("application/gsma-mwallet-cap".equals(this.type)) {
         if (StringUtils2.isEmpty(this.source)) {
            return false;
         }
      } else if ("application/vnd.android.package-archive".equals(this.type) && StringUtils2.isEmpty(this.source)) {
         return false;
      }

      // An empty target passes only when extra is non-empty. Any other target passes, including
      // null, because the comparison is made against the literal.
      if ("".equals(this.target)) {
         return !StringUtils2.isEmpty(this.extra);
      } else {
         return true;
      }
   }
}
