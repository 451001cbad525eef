package app.core;

import com.blankj.utilcode.util.StringUtils;

/**
 * Failures are turned into a submit of the error message; data events are deliberately ignored.
 */
class SubmitCallback implements ApiClient4.ResultCallback {
   final ResponseListener2 listener;
   final RemoteRequest owner;

   SubmitCallback(RemoteRequest owner, ResponseListener2 listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public void onData(Event event) {
   }

   @Override
   public void onError(String message) {
      String token = DeviceInfo6.getInstance().getToken();
      if(StringUtils.isEmpty(token)) {
         // No token yet: ask for one first, the callback resubmits afterwards.
         ApiClient4 client = new ApiClient4();
         client.requestToken(message, new TokenRetryCallback(this, message));
         return;
      }

      // Reached only with a non-empty token, so the token-request branch and this direct submit
      // never both run for one error.
      Request request = RemoteRequest.RequestFactory.buildWithParams(message, this.owner.buildTag(), token);
      RemoteRequest.ClientHolder.enqueueRequest(request, new SubmitResponseCallback(this));
   }
}
