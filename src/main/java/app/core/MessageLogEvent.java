/*
 * Log event built from an ErrorInfo: its fresh Document2 cache stores the info's toString text
 * under m, plus any detail under d.
 */
package app.core;

public final class MessageLogEvent extends AbstractHolder {
   private final ErrorInfo wrapped;
   private final String detail;

   MessageLogEvent(ErrorInfo info) {
      super();
      this.wrapped = info;
      this.detail = null;
      this.cache = new Document2();
      this.cache.put("m", info.toString());
   }

   MessageLogEvent(ErrorInfo info, String detail) {
      super();
      this.wrapped = info;
      this.detail = detail;
      this.cache = new Document2();
      this.cache.put("m", info.toString());
      this.cache.put("d", detail);
   }

   /**
    * Returns the ErrorInfo's code field, not the cached text or the detail.
    */
   public String getMessage() {
      return this.wrapped.code;
   }
}
