/*
 * Passes message code 10001 to LandingActivity.access$3900 on the held activity and reports it
 * handled; any other code gets false and stays unhandled here.
 */
package tw.com.galvonex.easyhami.entry.activity;

import android.os.Handler;
import android.os.Message;

class LandingActivity$1 implements Handler.Callback {
   final LandingActivity this$0;

   LandingActivity$1(LandingActivity activity) {
      this$0 = activity;
   }

   @Override
   public boolean handleMessage(Message message) {
      switch(message.what) {
      case 10001:
         LandingActivity.access$3900(this$0);
         return true;
      default:
         return false;
      }
   }
}
