/*
 * Immutable pairing of an identifier kind with its string value; UNKNOWN is one shared instance of
 * kind ERROR carrying the text Unknown.
 */
package app.core;

public final class WalletIdentifier {
   public static final WalletIdentifier UNKNOWN = new WalletIdentifier(IdentifierKind.ERROR, "Unknown");
   private final IdentifierKind type;
   private final String value;

   public WalletIdentifier(IdentifierKind type, String value) {
      super();
      this.type = type;
      this.value = value;
   }

   public IdentifierKind getType() {
      return this.type;
   }

   public String getValue() {
      return this.value;
   }

   public static enum IdentifierKind {
      ICCID,
      CUD,
      PSEUDO,
      ERROR;
   }
}
