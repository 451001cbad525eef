/*
 * Adapts an M4mScript into a DelegatingSession whose readiness check returns the script's own open
 * result, with errors rethrown unchanged.
 */
package app.core;

final class AidChannelWrapper extends DelegatingSession {
   AidChannelWrapper(M4mScript channel) {
      super(channel);
   }

   public boolean isReady() {
      try {
         boolean ready = ((M4mScript)this.session).open();
         return ready;
      } catch (Throwable e) {
         throw e;
      }
   }
}
