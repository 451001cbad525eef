/*
 * Adapts an M4mV2Script into a DelegatingSession whose readiness check returns the script's open
 * result, with errors rethrown unchanged.
 */
package app.core;

final class SessionChannelWrapper extends DelegatingSession {
   SessionChannelWrapper(M4mV2Script channel) {
      super(channel);
   }

   public boolean isReady() {
      try {
         boolean ready = ((M4mV2Script)this.session).open();
         return ready;
      } catch (Throwable e) {
         throw e;
      }
   }
}
