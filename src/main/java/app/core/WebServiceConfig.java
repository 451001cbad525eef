/*
 * Binds a role to a source and an optional web service address, loaded from the "role", "src" and
 * "webService" keys and written back with absent values stored as Document2.NULL. isValid checks
 * the fields and normalises the address, the KeyValue methods expose src as the key and webService
 * as the value, and indexByRole builds a lookup from a list of configs.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.ModelLoader.Loadable;

final class WebServiceConfig extends Loadable implements KeyValue {
   private String webService;
   private String src;
   private String role;

   private WebServiceConfig() {
   }

   @Override
   public Document2 newDocument() {
      Document2 document = new Document2();
      document.put("role", this.role == null ? Document2.NULL : this.role);
      document.put("src", this.src == null ? Document2.NULL : this.src);
      document.put("webService", this.webService == null ? Document2.NULL : this.webService);
      return document;
   }

   static WebServiceConfig fromDocument(Document2 document) {
      return (WebServiceConfig)ModelLoader.loadFromDocument(document, new WebServiceConfig());
   }

   @Override
   public void parse(@NonNull Document2 document) {
      // role and src are read with getString, but webService is read with optString.
      this.role = document.getString("role");
      this.src = document.getString("src");
      this.webService = document.optString("webService");
   }

   boolean isValid() {
      if (StringUtils2.isEmpty(this.role)) {
         return false;
      } else if (StringUtils2.isEmpty(this.src)) {
         return false;
      } else if (!StringUtils2.isEmpty(this.webService)) {
         if (PrefixChecker.isMarked(this.webService)) {
            if (!this.webService.endsWith("/")) {
               this.webService += "/";
            }

            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public String getKey() {
      return this.src;
   }

   @Override
   public String getValue() {
      return this.webService;
   }

   static Map<String, KeyValue> indexByRole(List<WebServiceConfig> configs) {
      // Configs are inserted in list order, so a later config with a repeated role replaces the
      // earlier one. The map stores the configs themselves, seen through their KeyValue view.
      HashMap map = new HashMap();
      Iterator iterator = ByteUtils.nonNullList(configs).iterator();

      while(iterator.hasNext()) {
         WebServiceConfig config = (WebServiceConfig)iterator.next();
         map.put(config.role, config);
      }

      return map;
   }
}
