/*
 * Log event built from a Throwable, caching its message under m and the Throwable itself under e.
 */
package app.core;

final class ThrowableLogEvent extends AbstractHolder {
   private final String message;
   /**
    * Transient, so Java serialization skips this field.
    */
   private final transient Throwable error;
   private final String description;

   ThrowableLogEvent(Throwable error) {
      super();
      this.message = error.getMessage();
      this.error = error;
      this.description = error.toString();
      this.cache = new Document2();
      this.cache.put("m", this.message);
      this.cache.put("e", error);
   }
}
