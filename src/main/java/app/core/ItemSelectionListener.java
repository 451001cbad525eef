/*
 * Reacts to a spinner selection on a CloudReceiptActivity. When access$3700 reports true for the
 * owner, it passes false to access$3800 and posts a LandingInnerTask to the UI thread. It then
 * hands the label of the chosen LabelText entry to the activity and reloads receipts. resetDisplay
 * passes 0 to access$3500, rewrites a TextView with the value from access$4300, clears one owner
 * collection and refreshes another owner object. The static counters are shared by all instances
 * and are rewritten modulo 128 on each call.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
   // counters driving the guard branches below
   private static int mutexIndex = 0;
   private static int mutexState = 1;
   /**
    * Activity whose state every callback reads and writes through its access$ helpers.
    */
   final CloudReceiptActivity owner;

   ItemSelectionListener(final CloudReceiptActivity owner) {
      try {
         this.owner = owner;
      } catch (UnsupportedOperationException e) {
         throw e;
      }

   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // With mutexIndex at 0, start is 123 and mutexState becomes 123 % 128 = 123.
      int start = mutexIndex + 123;
      mutexState = start % 128;

      // The whole selection path runs only when the owner's flag accessor returns true; otherwise
      // only the counter updates happen.
      if (CloudReceiptActivity.access$3700(this.owner)) {
         CloudReceiptActivity.access$3800(this.owner, false);
         CloudReceiptActivity activity = this.owner;
         LandingInnerTask task = new LandingInnerTask(this);
         int step = mutexIndex + 125;
         mutexState = step % 128;
         // If the caller is already on the UI thread, runOnUiThread executes the task immediately
         // rather than queueing it.
         activity.runOnUiThread(task);
         if (step % 2 == 0) {
            int trap = 42 / 0; // throws ArithmeticException
         }

         ArrayList list = CloudReceiptActivity.access$4200(this.owner);
         // position indexes the owner's list directly, so it must lie within the list's size or
         // ArrayList.get throws IndexOutOfBoundsException; each element must be a LabelText.
         String label = ((LabelText) list.get(position)).getLabel();
         int current = mutexIndex;
         // (a & b) + (a | b) equals a + b, so next is current + 123; 5 gives 128, stored as 0.
         int next = (current & 0x7b) + (current | 0x7b);
         mutexState = next % 128;
         CloudReceiptActivity.access$5000(this.owner, label);
         if (next % 2 == 0) {
            ((ItemSelectionListener) null).superHashCode(); // throws NullPointerException
         }

         // The reload reads two owner values only after access$5000 has received the new label.
         this.owner.loadReceipts(CloudReceiptActivity.access$4900(this.owner), CloudReceiptActivity.access$4600(this.owner));
         current = mutexIndex;
         // Adds 0x37 (55) to mutexIndex, e.g. 10 becomes 65.
         next = (current & 0x37) + (current | 0x37);
         mutexState = next % 128;
      }

      int end = mutexIndex + 113;
      mutexState = end % 128;
   }

   final void resetDisplay() {
      int start = mutexIndex + 50 - 1;
      mutexState = start % 128;

      CloudReceiptActivity.access$3500(this.owner, 0);
      TextView view = CloudReceiptActivity.access$3400(this.owner);
      int current = mutexState;
      // (a ^ 7) + ((a & 7) << 1) equals a + 7, e.g. 3 becomes 10.
      int next = (current ^ 7) + ((current & 7) << 1);
      mutexIndex = next % 128;
      view.setText(String.valueOf(CloudReceiptActivity.access$4300(this.owner)));
      if (next % 2 != 0) {
         ((ItemSelectionListener) null).superHashCode(); // throws NullPointerException
      }

      current = mutexState;
      // Same identity with 0x45, so next is mutexState + 69.
      next = (current ^ 0x45) + ((current & 0x45) << 1);
      mutexIndex = next % 128;
      CloudReceiptActivity.access$5100(this.owner).clear();
      CloudReceiptActivity.access$5200(this.owner).refresh();
      if (next % 2 != 0) {
         ((ItemSelectionListener) null).superHashCode(); // throws NullPointerException
      }
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
      int current = mutexState;
      // Equals mutexState + 25, reduced modulo 128 into mutexIndex.
      int next = (current & 0x19) + (current | 0x19);
      mutexIndex = next % 128;
      if (next % 2 != 0) {
         int trap = 94 / 0; // throws ArithmeticException
      }
   }

   private int superHashCode() {
      // Calls Object.hashCode directly, bypassing any override in this class.
      return super.hashCode();
   }
}
