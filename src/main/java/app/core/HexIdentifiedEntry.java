/*
 * Keeps a WalletError's number as a lowercase hex string with a 0x prefix (errorNo 255 gives
 * "0xff") and its message, and stores the hex string under key "e" in a new Document2 cache.
 */
package app.core;

import java.util.Locale;

public final class HexIdentifiedEntry extends AbstractHolder {
   private final String hexValue;
   private final String label;

   HexIdentifiedEntry(WalletError error) {
      this.hexValue = String.format(Locale.ENGLISH, "0x%x", Long.valueOf(error.errorNo));
      this.label = error.message;
      this.cache = new Document2();
      this.cache.put("e", this.hexValue);
   }
}
