/*
 * Adapts a CrsChannel into a DelegatingSession without adding any behaviour of its own.
 */
package app.core;

final class CrsChannelWrapper extends DelegatingSession {
   CrsChannelWrapper(CrsChannel channel) {
      super(channel);
   }
}
