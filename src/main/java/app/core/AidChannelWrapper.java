package app.core;

final class AidChannelWrapper extends DelegatingSession {
   AidChannelWrapper(AidChannel channel) {
      super(channel);
   }

   /**
    * Readiness is whatever the channel's open() reports, and any failure propagates unchanged.
    */
   public boolean isReady() {
      try {
         boolean ready = ((AidChannel)this.session).open();
         return ready;
      } catch (Throwable e) {
         throw e;
      }
   }
}
