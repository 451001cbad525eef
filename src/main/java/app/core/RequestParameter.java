/*
 * Holds a name and value pair, read from and written to the "name" and "value" keys of a
 * Document2, with null stored as Document2.NULL. ActionDescriptor loads these through fromDocument
 * and checks them with isComplete.
 */
package app.core;

import androidx.annotation.NonNull;

import app.core.ModelLoader.Loadable;

final class RequestParameter extends Loadable {
   String name;
   String value;

   private RequestParameter() {
   }

   @Override
   public Document2 newDocument() {
      Document2 document = new Document2();
      document.put("name", this.name == null ? Document2.NULL : this.name);
      document.put("value", this.value == null ? Document2.NULL : this.value);
      return document;
   }

   static RequestParameter fromDocument(Document2 document) {
      return (RequestParameter)ModelLoader.loadFromDocument(document, new RequestParameter());
   }

   @Override
   public void parse(@NonNull Document2 document) {
      this.name = document.optString("name");
      this.value = document.optString("value");
   }

   boolean isComplete() {
      // Both the name and the value must be non-null and non-empty. ActionDescriptor.isValid
      // rejects a descriptor if any of its parameters fails this check.
      return !StringUtils2.isEmpty(this.name) && !StringUtils2.isEmpty(this.value);
   }
}
