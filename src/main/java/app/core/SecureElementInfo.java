package app.core;

import app.core.ModelLoader.Loadable;

/**
 * Describes a secure element by name, wapp id and SE type. newDocument serialises these fields,
 * and toString prints that document.
 */
public final class SecureElementInfo extends Loadable {
   public String wappId;
   public String name;
   /**
    * -1 until a caller sets it, and it is written to the document as a number.
    */
   public int seType = -1;

   @Override
   public Document2 newDocument() {
      Document2 document = new Document2();
      document.put("", this.name == null ? Document2.NULL : this.name);
      document.put("wapp_id", this.wappId == null ? Document2.NULL : this.wappId);
      document.put("se_type", this.seType);
      return document;
   }

   @Override
   public String toString() {
      return this.newDocument().toString();
   }
}
