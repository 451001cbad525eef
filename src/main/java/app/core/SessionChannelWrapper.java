package app.core;

final class SessionChannelWrapper extends DelegatingSession {
   SessionChannelWrapper(SessionChannel channel) {
      super(channel);
   }

   /**
    * Readiness is whatever the channel's open() reports, and any failure propagates unchanged.
    */
   public boolean isReady() {
      try {
         boolean ready = ((SessionChannel)this.session).open();
         return ready;
      } catch (Throwable e) {
         throw e;
      }
   }
}
