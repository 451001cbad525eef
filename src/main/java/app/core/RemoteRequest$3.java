/*
 * Relays ApiClient4 results. onData only advances the counters and passes nothing on. onError
 * treats its string as a token, builds an authenticated request from it and enqueues that request
 * with a RemoteRequest$3$3. The later reply then reaches this listener.
 */
package app.core;

class RemoteRequest$3 implements ApiClient4.ResultCallback {
   final ResponseListener2 listener;
   final RemoteRequest outer;

   // branch selectors, updated on every call
   private static int counterA = 0;

   private static int counterB = 1;

   RemoteRequest$3(RemoteRequest outer, ResponseListener2 listener) {
      this.outer = outer;
      this.listener = listener;
   }

   @Override
   public void onData(Event event) {
      int unused = 2 % 2;
      int previous = counterB;
      // Equals p + 65.
      int state = (previous ^ 65) + ((previous & 65) << 1);
      counterA = state % 128;
      if(state % 2 != 0) {
         int result = 90 / 0;
      }
   }

   @Override
   public void onError(String token) {
      int unused = 2 % 2;
      Request request = RemoteRequest.RequestFactory.buildAuthenticated(token);
      RemoteRequest$3$3 callback = new RemoteRequest$3$3(this);
      // Enqueues the request, and the callback reports later through this object's listener.
      RemoteRequest.ClientHolder.enqueueRequest(request, callback);
      int state = counterA + 120 - 1;
      counterB = state % 128;
   }
}
