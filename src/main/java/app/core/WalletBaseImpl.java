/*
 * Abstract ScriptHost base that stores one settable WalletResult and requires subclasses to supply
 * the app name, device identifiers, properties, resources and streams, certificates and
 * categories.
 */
package app.core;

import java.io.InputStream;

public abstract class WalletBaseImpl implements ScriptHost {
   public static final WalletCategory[] DEFAULT_CATEGORIES;
   public static final InputStream DEFAULT_STREAM;
   private WalletResult result;

   /**
    * Final, so subclasses read the stored result but cannot change how it is returned; setResult
    * is the only writer of the private field.
    */
   public final WalletResult getResult() {
      return this.result;
   }

   protected void setResult(WalletResult result) {
      this.result = result;
   }

   public abstract String getAppName();

   public abstract String getDeviceId();

   public abstract String getImsi();

   public abstract String getIccid();

   public abstract String getCud();

   public abstract String getProperty(String key);

   public abstract InputStream openResource(String name);

   public abstract InputStream openStream(String name);

   public abstract String[] getCertificates();

   public abstract WalletCategory[] getCategories();

   static {
      // DEFAULT_CATEGORIES holds only NotCategorized; DEFAULT_STREAM comes from
      // StreamUtils.emptyStream.
      DEFAULT_CATEGORIES = new WalletCategory[]{WalletCategory.NotCategorized};
      DEFAULT_STREAM = StreamUtils.emptyStream();
   }
}
