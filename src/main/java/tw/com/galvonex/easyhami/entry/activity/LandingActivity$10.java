/*
 * Handles the callbacks of a request started by LandingActivity. Each callback first checks
 * access$4300 and does nothing when it returns true. Otherwise it records a LandingStep through
 * access$4100 and resets the load state to DEFAULT through access$4800. Result and message
 * callbacks share the activity's AtomicReference of State, and the text goes to access$4700 only
 * when that reference did not hold DONE.
 */
package tw.com.galvonex.easyhami.entry.activity;

import java.util.concurrent.atomic.AtomicReference;

import app.core.PageLoader;
import app.core.Request;

class LandingActivity$10 implements Request.Callback {
   final LandingActivity this$0;

   LandingActivity$10(LandingActivity activity) {
      this$0 = activity;
   }

   @Override
   public void onCompleted() {
      if (!LandingActivity.access$4300(this$0)) {
         LandingActivity.access$4100(this$0, LandingActivity.LandingStep.COMPLETED);
         LandingActivity.access$4800(this$0, PageLoader.LoadState.DEFAULT);
      }
   }

   @Override
   public void onResult(String message, boolean success) {
      // A true value from access$4300 ends the callback before the step, load state or shared
      // State change.
      if (LandingActivity.access$4300(this$0)) {
         return;
      }

      LandingActivity.access$4800(this$0, PageLoader.LoadState.DEFAULT);
      LandingActivity.access$4100(this$0, LandingActivity.LandingStep.RESULT);

      // the message is handled only once, unless the state was already DONE
      if (LandingActivity.State.DONE
            != LandingActivity.access$4500(this$0).getAndSet(LandingActivity.State.RECEIVED)) {
         // getAndSet stores RECEIVED even when the old value was DONE, so the message is dropped
         // only once; a later result or message then finds RECEIVED and is passed on.
         LandingActivity.access$4700(this$0, message);
      }
   }

   @Override
   public void onMessage(String message) {
      if (LandingActivity.access$4300(this$0)) {
         return;
      }

      LandingActivity.access$4100(this$0, LandingActivity.LandingStep.MESSAGE);
      LandingActivity.access$4800(this$0, PageLoader.LoadState.DEFAULT);

      LandingActivity.State done = LandingActivity.State.DONE;
      AtomicReference reference = LandingActivity.access$4500(this$0);
      // Any prior value other than DONE lets the message through to access$4700.
      if (done != reference.getAndSet(LandingActivity.State.RECEIVED)) {
         LandingActivity.access$4700(this$0, message);
      }
   }
}
