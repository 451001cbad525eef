/*
 * Listens to a PnObjectManager for a LandingActivity. Status changes reach access$3600 as text.
 * Errors go to access$4900, except code MOBILE_REQUIRED, whose title and description strings go to
 * access$4600 instead.
 */
package tw.com.galvonex.easyhami.entry.activity;

import app.core.Event;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;

class LandingActivity$13 implements PnObjectManager.Listener {
   final LandingActivity this$0;

   LandingActivity$13(LandingActivity activity) {
      this$0 = activity;
   }

   @Override
   public void onStatusChanged(PnObjectManager.Status status) {
      LandingActivity.access$3600(this$0, status.toString());
   }

   @Override
   public void onErrorReceived(Event event) {
      if (event.code != Event.ApiErrorCode.MOBILE_REQUIRED) {
         // The flag passed with every non-MOBILE_REQUIRED error is false.
         LandingActivity.access$4900(this$0, event, false);
      } else {
         // ask the user to enter a mobile number
         String title = this$0.getString(R.string.str_entry_activity_landing_dialog_info_need_input_mobile_title);
         String desc = this$0.getString(R.string.str_entry_activity_landing_dialog_info_need_input_mobile_desc);
         // Along with the two resource strings, access$4600 gets 24, 0 and an empty string.
         LandingActivity.access$4600(this$0, 24, 0, title, desc, "");
      }
   }
}
