/*
 * Outcome base holding an ErrorCode3 status, with a package-private constructor; subclasses supply
 * success, event and message.
 */
package app.core;

public abstract class WalletResult {
   public final ErrorCode3 status;

   WalletResult(ErrorCode3 status) {
      this.status = status;
   }

   public abstract boolean isSuccess();

   public abstract AbstractHolder toEvent();

   public abstract String getMessage();
}
