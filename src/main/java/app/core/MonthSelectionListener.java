/*
 * Handles a month chosen in a spinner on a CloudReceiptActivity. It stores the chosen
 * LandingRecord's timestamp on the activity and builds start and end date strings from that record
 * with Calendar. It then logs several values through CrashLogger and runs queryMonthReceipts with
 * the label and detail captured at construction. Finally it sends a tracking event. refreshDisplay
 * repeats the reset steps that ItemSelectionListener.resetDisplay performs. Both listeners keep
 * their own static counters, which every instance shares and which are rewritten modulo 128.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class MonthSelectionListener implements AdapterView.OnItemSelectedListener {
   // counters driving the guard branches below
   static int switchIndex = 0;
   static int switchState = 1;
   /**
    * XORed into every character produced by decodeString.
    */
   private static long decodeKey = 2435349160070493597L;
   final CloudReceiptActivity owner;
   /**
    * Captured at construction and forwarded unchanged to queryMonthReceipts on every selection.
    */
   final String val$label;
   final String val$detail;

   MonthSelectionListener(final CloudReceiptActivity owner, final String label, final String detail) {
      this.owner = owner;
      this.val$label = label;
      this.val$detail = detail;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      this.owner.runOnUiThread(new LandingOwnerTask(this));
      // position indexes the list from access$3300, which must hold LandingRecord elements and
      // contain that index.
      CloudReceiptActivity.access$4000(this.owner, ((LandingRecord) CloudReceiptActivity.access$3300(this.owner).get(position)).getTimestamp());
      // Both date strings are blanked before being recomputed, so the log and query below never
      // see values from a previous selection.
      CloudReceiptActivity.access$3600(this.owner, "");
      int step = switchState + 120 - 1;
      switchIndex = step % 128;
      CloudReceiptActivity.access$4700(this.owner, "");

      // getInstance starts from the current moment in the default time zone; fields 14, 13, 12, 9
      // and 11 (MILLISECOND, SECOND, MINUTE, AM_PM, HOUR_OF_DAY) are zeroed to reach midnight,
      // then 5 (DAY_OF_MONTH) is set to 1.
      Calendar calendar = Calendar.getInstance();
      calendar.set(14, 0);
      calendar.set(13, 0);
      calendar.set(12, 0);
      calendar.set(9, 0);
      calendar.set(11, 0);
      calendar.set(5, 1);
      // Field 2 is MONTH, which Calendar counts from 0, so getCount must follow that scale; field
      // 1 is YEAR, taken from getIndex.
      calendar.set(2, ((LandingRecord) CloudReceiptActivity.access$3300(this.owner).get(position)).getCount());
      calendar.set(1, ((LandingRecord) CloudReceiptActivity.access$3300(this.owner).get(position)).getIndex());
      CloudReceiptActivity.access$3600(this.owner,
              new SimpleDateFormat(decodeString(new char[]{}).intern()).format(calendar.getTime()));

      // last day of the selected month
      calendar.set(5, 1);
      // Steps to day 1, forward one month, then to that month's last day; e.g. a record with month
      // 2 (March) lands on the 30th, the length of April.
      calendar.add(2, 1);
      calendar.set(5, calendar.getActualMaximum(5));
      SimpleDateFormat format = new SimpleDateFormat(decodeString(new char[]{}).intern());
      CloudReceiptActivity.access$4700(this.owner, format.format(calendar.getTime()));

      CrashLogger.logCrashWithIds(new StringBuilder()
              .append(decodeString(new char[]{}).intern())
              .append(new SimpleDateFormat(decodeString(new char[]{}).intern()).format(CloudReceiptActivity.access$2300(this.owner)))
              .toString());
      CrashLogger.logCrashWithIds(decodeString(new char[]{}).intern()
              + CloudReceiptActivity.access$3900(this.owner));
      StringBuilder builder = new StringBuilder()
              .append(decodeString(new char[]{}).intern());
      step = switchState + 74 - 1;
      switchIndex = step % 128;
      CrashLogger.logCrashWithIds(builder.append(CloudReceiptActivity.access$4800(this.owner)).toString());

      // Runs after both date strings and the log lines are in place, so the query uses the freshly
      // formatted range.
      this.owner.queryMonthReceipts(CloudReceiptActivity.access$4900(this.owner), this.val$label,
              CloudReceiptActivity.access$3900(this.owner), CloudReceiptActivity.access$4800(this.owner),
              this.val$detail, CloudReceiptActivity.access$2300(this.owner));
      // The event carries two resource ids plus the two owner values joined by a decoded
      // separator.
      CardTracker.sendCardEvent(tw.com.galvonex.easyhami.R.string.page_tracking_cloud_receipt_category,
              tw.com.galvonex.easyhami.R.string.page_tracking_cloud_receipt_batch,
              CloudReceiptActivity.access$3900(this.owner) + decodeString(new char[]{}).intern()
              + CloudReceiptActivity.access$4800(this.owner));

      step = switchIndex + 24 - 1;
      switchState = step % 128;
      if (step % 2 == 0) {
         ((MonthSelectionListener) null).superHashCode(); // throws NullPointerException
      }
   }

   final void refreshDisplay() {
      int current = switchIndex;
      // ((a | b) << 1) - (a ^ b) equals a + b, so next is switchIndex + 53.
      int next = ((current | 0x35) << 1) - (current ^ 0x35);
      switchState = next % 128;

      CloudReceiptActivity.access$3500(this.owner, 0);
      TextView view = CloudReceiptActivity.access$3400(this.owner);
      view.setText(String.valueOf(CloudReceiptActivity.access$4300(this.owner)));

      current = switchState;
      // Equals switchState + 91, e.g. 40 becomes 131 and is stored as 3.
      next = (current & 0x5b) + (current | 0x5b);
      switchIndex = next % 128;
      CloudReceiptActivity.access$5100(this.owner).clear();
      CloudReceiptActivity.access$5200(this.owner).refresh();
      if (next % 2 != 0) {
         int length = ((Object[]) null).length; // throws NullPointerException
      }
   }

   /**
    * The first char is the key; each later char i is XORed with i * key and with decodeKey, and
    * the cast keeps the low 16 bits, so the result is one char shorter than the input.
    */
   private static String decodeString(char[] encoded) {
      char key = encoded[0];
      char[] decoded = new char[encoded.length - 1];
      for (int i = 1; i < encoded.length; i++) {
         int step = switchIndex + 23;
         switchState = step % 128;
         decoded[i - 1] = (char) (int) (encoded[i] ^ i * key ^ decodeKey);
         step = switchState + 101;
         switchIndex = step % 128;
      }
      return new String(decoded);
   }

   /**
    * Static accessor that lets other code trigger refreshDisplay on a given listener; it is
    * unrelated to CloudReceiptActivity.access$2300.
    */
   static void access$2300(MonthSelectionListener listener) {
      int step = switchState + 89;
      switchIndex = step % 128;
      listener.refreshDisplay();
      if (step % 2 != 0) {
         int length = ((Object[]) null).length; // throws NullPointerException
      }

      step = switchIndex + 117;
      switchState = step % 128;
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
      int current = switchState;
      // Equals switchState + 25, reduced modulo 128 into switchIndex.
      int next = (current & 0x19) + (current | 0x19);
      switchIndex = next % 128;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
