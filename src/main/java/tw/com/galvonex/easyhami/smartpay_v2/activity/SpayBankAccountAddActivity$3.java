/*
 * Listens for the outcome of a bank-account add request and turns each callback into a dialog on
 * the activity. notifyEvent picks a success message and posts a BankAccountAddTask. notifyChange
 * resolves an error message through ErrorReporter and posts a ResultRunnable. Both hand their work
 * to runOnUiThread. The two public static wrappers let other classes reach the private dialog
 * methods.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import app.core.BankAccountAddTask;
import app.core.CipherUtil;
import app.core.DialogManager;
import app.core.ErrorReporter;
import com.google.gson.JsonElement;
import app.core.ResultRunnable;
import app.core.StoreListener;

import tw.com.galvonex.easyhami.R;

public class SpayBankAccountAddActivity$3 implements StoreListener {
   // key parts handed to the string decoder
   private static char keySecond = '\udbd2';
   private static char keyFourth = '\u31f8';
   private static char keyThird = '\u54a2';
   private static char keyFirst = '\u0401';
   /**
    * The enclosing activity, which supplies the strings, the dialog helper and the UI thread.
    */
   final SpayBankAccountAddActivity this$0;

   SpayBankAccountAddActivity$3(SpayBankAccountAddActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void notifyEvent(String event, JsonElement payload) {
      // An activity helper runs first, and only then is the message chosen.
      SpayBankAccountAddActivity.access$3600(this.this$0);
      String message;
      // A null activity value selects the go-home-to-pay text, and any other value selects the
      // receipt-page text.
      if (SpayBankAccountAddActivity.access$3500(this.this$0) == null) {
         message = this.this$0.getString(R.string.sp_goto_home_to_pay);
      } else {
         message = this.this$0.getString(R.string.sp_goto_receipt_page);
      }
      // runOnUiThread makes the dialog work run on the main thread.
      this.this$0.runOnUiThread(new BankAccountAddTask(this, message));
   }

   private void showCreateAccountSuccess(String message) {
      DialogManager dialog = this.this$0.dialogHelper;
      // The success dialog uses dialog id 351 with type 1 and an empty last text. The failure
      // dialog shares the id but uses type 2.
      dialog.showCustomDialog(351, 1, this.this$0.getString(R.string.sp_create_account_success_title), message, "");
   }

   @Override
   public void notifyChange(String code, String argument, String suffix) {
      StringBuilder builder = new StringBuilder();
      // The interned decoded prefix and the suffix are joined into a key, which ErrorReporter
      // resolves together with the argument.
      String prefix = decryptString(new char[]{}).intern();
      String resolved = ErrorReporter.resolveMessage(builder.append(prefix).append(suffix).toString(), argument);
      this.this$0.runOnUiThread(new ResultRunnable(this, code, resolved));
   }

   private void showCreateAccountFailure(String code, String message) {
      DialogManager dialog = this.this$0.dialogHelper;
      String title;
      // a matching code gets the timeout title, any other the failure title
      if (decryptString(new char[]{}).intern().equals(code)) {
         title = this.this$0.getResources().getString(R.string.sp_request_timeout_title);
      } else {
         title = this.this$0.getResources().getString(R.string.sp_create_account_fail_title);
      }
      // The resolved failure message goes in the last slot, below a fixed prompt asking for input.
      dialog.showCustomDialog(351, 2, title, this.this$0.getString(R.string.sp_message_input_in_code), message);
   }

   // Decodes the input two chars at a time; the first decoded char holds the length.
   private static String decryptString(char[] encoded) {
      char[] decoded = new char[encoded.length];
      char[] block = new char[2];
      // The input is read in pairs, so an odd length would make index + 1 run past the end.
      for (int index = 0; index < encoded.length; index += 2) {
         block[0] = encoded[index];
         block[1] = encoded[index + 1];
         CipherUtil.decrypt(block, keyFirst, keySecond, keyThird, keyFourth);
         decoded[index] = block[0];
         decoded[index + 1] = block[1];
      }
      // The result covers chars 1 through decoded[0], so the length char is left out.
      return new String(decoded, 1, decoded[0]);
   }

   /**
    * This wrapper exposes the private success dialog, and the listener must be non-null.
    */
   public static void invokeShowSuccess(SpayBankAccountAddActivity$3 listener, String message) {
      listener.showCreateAccountSuccess(message);
   }

   public static void invokeShowFailure(SpayBankAccountAddActivity$3 listener, String code, String message) {
      listener.showCreateAccountFailure(code, message);
   }
}
