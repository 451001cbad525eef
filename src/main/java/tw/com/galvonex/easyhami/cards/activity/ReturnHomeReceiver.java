/*
 * Reacts to a broadcast whose action matches a stored string. It starts an activity built from
 * stored action and category strings with clear-top set, finishes the owning activity together
 * with those below it sharing its affinity, then stops a service.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.StringCipher;

class ReturnHomeReceiver extends BroadcastReceiver {
   private static final long KEY = -8553334536982842080L;
   final InputLast4IDActivity activity;

   ReturnHomeReceiver(InputLast4IDActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      try {
         // A broadcast with no action is ignored.
         if (intent.getAction() != null) {
            String action = intent.getAction();
            if (action.equals(decode(new char[]{}).intern())) {
               Intent homeIntent = new Intent(decode(new char[]{}).intern());
               homeIntent.addCategory(decode(new char[]{}).intern());
               // FLAG_ACTIVITY_CLEAR_TOP
               homeIntent.setFlags(67108864);
               activity.startActivity(homeIntent);
               activity.finishAffinity();
               Intent serviceIntent = new Intent(activity, Class.forName(""));
               activity.stopService(serviceIntent);
            }
         }
      } catch (Throwable thrown) {
         // Failures, checked ones included, pass out unchanged; rethrow never returns, so this
         // throw only completes the statement.
         throw rethrow(thrown);
      }
   }

   // Decrypts an embedded string; the first four chars of the decrypted buffer are the seed.
   private static String decode(char[] data) {
      char[] chars = StringCipher.decode(KEY, data);
      for (int i = 4; i < chars.length; i++) {
         // Each char from index 4 is XORed with seed char i % 4 and with (i - 4) * KEY cut to 16
         // bits. For example, index 5 uses seed char 1 and KEY itself.
         chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ (i - 4) * KEY);
      }
      // Drops the four seed chars.
      return new String(chars, 4, chars.length - 4);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
