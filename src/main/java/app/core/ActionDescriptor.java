/*
 * Models a named action with an optional list of request parameters, and converts it to and from a
 * Document2. parse reads the "name" and "_params" keys, and newDocument writes them back, storing
 * absent values as Document2.NULL so that both keys are always present. fromDocument creates an
 * instance through ModelLoader.loadFromDocument. After loading, matches compares the action name
 * and the required parameter names, isValid checks that the name is set and that every parameter
 * is complete, and getName2 and getValue answer WalletObserver2 queries from the loaded fields.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.ModelLoader.Loadable;

final class ActionDescriptor extends Loadable implements WalletObserver2 {
   private String name;
   /**
    * Stays null when the document has no "_params" array, so readers wrap it in
    * ByteUtils.nonNullList before iterating.
    */
   List<RequestParameter> params;

   private ActionDescriptor() {
   }

   @Override
   public Document2 newDocument() {
      Document2 document = new Document2();
      document.put("name", this.name == null ? Document2.NULL : this.name);
      if (this.params != null) {
         JsonArray array = new JsonArray();
         Iterator iterator = this.params.iterator();

         while(iterator.hasNext()) {
            RequestParameter param = (RequestParameter)iterator.next();
            array.add(param.newDocument());
         }

         document.put("_params", array);
      } else {
         document.put("_params", Document2.NULL);
      }

      return document;
   }

   static ActionDescriptor fromDocument(Document2 document) {
      return (ActionDescriptor)ModelLoader.loadFromDocument(document, new ActionDescriptor());
   }

   @Override
   public void parse(@NonNull Document2 document) {
      this.name = document.optString("name");
      JsonArray array = document.optArray("_params");
      if (array != null) {
         // A new list is created only when the array is present; otherwise params keeps its
         // earlier value, which is null on a fresh instance.
         this.params = new ArrayList();

         for(int i = 0; i < array.size(); ++i) {
            this.params.add(RequestParameter.fromDocument(array.getDocument(i)));
         }
      }

   }

   boolean matches(String action, String... paramNames) {
      // Only the part of the name before the first '@' is compared, so a name "pay@v2" matches the
      // action "pay". This needs a non-null name.
      if (!action.equals(this.name.split("@")[0])) {
         return false;
      } else {
         // The break makes each requested name count at most once, even when several parameters
         // share it. The result is true only when every requested name is found. With no requested
         // names, found is 0 and equals a length of 0, so any descriptor whose name matches is
         // accepted.
         int found = 0;
         Iterator nameIterator = ByteUtils.asList(paramNames).iterator();

         while(nameIterator.hasNext()) {
            String paramName = (String)nameIterator.next();
            Iterator paramIterator = ByteUtils.nonNullList(this.params).iterator();

            while(paramIterator.hasNext()) {
               RequestParameter param = (RequestParameter)paramIterator.next();
               if (paramName.equals(param.name)) {
                  ++found;
                  break;
               }
            }
         }

         return found == paramNames.length;
      }
   }

   boolean isValid() {
      // An empty name makes the descriptor invalid. Otherwise the loop returns false at the first
      // parameter that is not complete, and returns true when all parameters are complete or there
      // are none.
      if (StringUtils2.isEmpty(this.name)) {
         return false;
      } else {
         Iterator iterator = ByteUtils.nonNullList(this.params).iterator();

         RequestParameter param;
         do {
            if (!iterator.hasNext()) {
               return true;
            }

            param = (RequestParameter)iterator.next();
         } while(param.isComplete());

         return false;
      }
   }

   @Override
   public String getName2() {
      return this.name;
   }

   @Override
   public String getValue(String paramName) {
      // Returns the value of the first parameter with that name, or null when no parameter has it.
      Iterator iterator = ByteUtils.nonNullList(this.params).iterator();

      while(iterator.hasNext()) {
         RequestParameter param = (RequestParameter)iterator.next();
         if (paramName.equals(param.name)) {
            return param.value;
         }
      }

      return null;
   }
}
