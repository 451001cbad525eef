/*
 * Log event that caches a single plain message string under key m.
 */
package app.core;

final class StringLogEvent extends AbstractHolder {
   private final String message;

   StringLogEvent(String message) {
      super();
      this.message = message;
      this.cache = new Document2();
      this.cache.put("m", this.message);
   }
}
