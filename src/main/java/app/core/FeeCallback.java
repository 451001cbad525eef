/*
 * Handles a result for one activity and one stored value: an error resends a signed request built
 * from that value, while data shows a notice.
 */
package app.core;

class FeeCallback implements ApiClient4.ResultCallback {
   final String value;
   final PointLifeshopActivity activity;

   FeeCallback(PointLifeshopActivity activity, String value) {
      this.activity = activity;
      this.value = value;
   }

   @Override
   public void onError(String message) {
      // RedeemCallback is handed this callback as the result handler for the resent request.
      this.activity.getClient().dispatch(this.activity.getClient().createSignedRequest(this.value), new RedeemCallback(this));
   }

   @Override
   public void onData(Event troubleEvent) {
      // The notice pairs the activity's current message with the received event.
      this.activity.showNotice(this.activity.getMessage(), troubleEvent);
   }
}
