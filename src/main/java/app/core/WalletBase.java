/*
 * Exposes a shared empty InputStream, the same object as WalletBaseImpl.DEFAULT_STREAM, set during
 * class initialization.
 */
package app.core;

import java.io.InputStream;

public abstract class WalletBase {
   public static final InputStream EMPTY_STREAM;

   static {
      EMPTY_STREAM = WalletBaseImpl.DEFAULT_STREAM;
   }
}
