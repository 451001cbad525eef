/*
 * Handles the two actions of a card selection panel. Each action is ignored if it comes too soon
 * after the last one. Otherwise it may write an int flag through SPUtils, and then either opens a
 * page or builds a ConfigBuilder with a fixed code, depending on the mode given at construction.
 * The preference keys come from decodeString, which rebuilds text from the static tables. stateA
 * and stateB are static counters shared by every method: each call adds a constant and keeps the
 * result in 0..127 with % 128, and their parity picks between otherwise matching branches.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import android.os.Handler;
import android.os.SystemClock;

import com.blankj.utilcode.util.SPUtils;

import app.core.AddCardRunnable;
import app.core.CardSelectionPanel;
import app.core.ConfigBuilder;
import app.core.SettingsStore3;

public class AddCardFragment$1 implements CardSelectionPanel.CardListener {
   private static short[] shortTable;
   private static int stateA = 0;
   private static int stateB = 1;
   /**
    * decodeString adds this to its i argument; every caller passes -768526166, so keyOffset + i
    * starts at table index 0.
    */
   private static int keyOffset = 768526166;
   private static byte[] byteTable = {-82, -80, 126, -77, -75, -110, -103, -50, -86, -52, -110, -82, -84, -127, -40, -72,
         -78, -110, -71, -70, -96, -107, -60, -92, -85, -110, 0};
   private static int stringOffset = 34;
   private static int charKey = 1523303272;
   /**
    * These three fields are set once by the constructor and only read after that.
    */
   final AddCardFragment fragment;
   final int mode;
   final SettingsStore3 config;

   AddCardFragment$1(AddCardFragment fragment, int mode, SettingsStore3 config) {
      this.fragment = fragment;
      this.mode = mode;
      this.config = config;
   }

   @Override
   public void onSecondaryAction() {
      int state = stateA;
      // These bit operations equal state + 0x7b, so from stateA 0 the result is 123, and stateB
      // becomes 123.
      state = (state ^ 0x7b) + ((state & 0x7b) << 1);
      stateB = state % 128;
      // ignore taps that come within one second of the previous one
      if (SystemClock.elapsedRealtime() - AddCardFragment.access$4400(this.fragment) >= 1000L) {
         // Stores the accepted tap time, which the one-second check in both actions reads back
         // through access$4400.
         AddCardFragment.access$5000(this.fragment, SystemClock.elapsedRealtime());
         // Only mode 2 writes the preference flag; any other mode just builds ConfigBuilder 2302.
         if (this.mode == 2) {
            state = stateB;
            state = ((state | 0x39) << 1) - (state ^ 0x39);
            stateA = state % 128;
            SPUtils instance = SPUtils.getInstance();
            String key;
            // The parity only chooses which set of table arguments decodes the key.
            if (state % 2 != 0) {
               key = decodeString((byte) 86, -1523303188, (short) 60, -768526166, 25);
            } else {
               key = decodeString((byte) 117, -1523303188, (short) -46, -768526166, -7);
            }

            state = stateB + 59;
            stateA = state % 128;
            // The value written is 17 or 23 depending on parity. Passing true makes SPUtils commit
            // the write synchronously.
            if (state % 2 != 0) {
               instance.put(key.intern(), 17, true);
            } else {
               instance.put(key.intern(), 23, true);
            }

            state = stateB;
            state = (state & 0x2f) + (state | 0x2f);
            stateA = state % 128;
            // Whether the config has a page for this mode decides between building ConfigBuilder
            // 2301 and calling access$5400 with 23.
            boolean hasPage = this.config.hasPage(this.mode);
            if (state % 2 != 0) {
               ((Object) null).hashCode();
            }

            if (hasPage) {
               (new ConfigBuilder(2301)).build();
               state = stateA;
               state = ((state | 3) << 1) - (state ^ 3);
               stateB = state % 128;
            } else {
               AddCardFragment.access$5400(this.fragment, 23, true);
            }
         } else {
            (new ConfigBuilder(2302)).build();
         }

         state = stateB;
         state = (state ^ 0x13) + ((state & 0x13) << 1);
         stateA = state % 128;
         return;
      }

      // Only taps rejected by the one-second check reach this step.
      state = stateB;
      state = (state ^ 0x6d) + ((state & 0x6d) << 1);
      stateA = state % 128;
   }

   @Override
   public void onPrimaryAction() {
      // elapsed is measured before the counter step, and the accepted time is stored only after
      // the check passes.
      long elapsed = SystemClock.elapsedRealtime() - AddCardFragment.access$4400(this.fragment);
      int state = stateA + 119;
      stateB = state % 128;
      // ignore taps that come within one second of the previous one
      if (elapsed < 1000L) {
         state = stateB;
         state = ((state | 0x3f) << 1) - (state ^ 0x3f);
         stateA = state % 128;
         return;
      }

      AddCardFragment.access$5000(this.fragment, SystemClock.elapsedRealtime());
      // stateB + 37. For example, stateB 0 gives 37, which is odd, so mode 2 qualifies; an even
      // sum means mode 3 qualifies instead.
      state = stateB + 38 - 1;
      stateA = state % 128;
      boolean openPage;
      if (state % 2 != 0) {
         openPage = this.mode == 2;
      } else {
         openPage = this.mode == 3;
      }

      if (openPage) {
         state = stateB + 103;
         stateA = state % 128;
         SPUtils instance = SPUtils.getInstance();
         String key;
         if (state % 2 != 0) {
            key = decodeString((byte) 109, -1523303188, (short) 13, -768526166, 3);
         } else {
            key = decodeString((byte) 117, -1523303188, (short) -46, -768526166, -7);
         }
         // Writes 31 with a synchronous commit before the page check below.
         instance.put(key.intern(), 31, true);

         // AddCardRunnable is scheduled only when page 3 exists and its state is 4. The Handler
         // binds to the calling thread's Looper, so the runnable runs on that thread 500 ms later.
         if (this.config.hasPage(3) && this.config.getPageState(3) == 4) {
            Handler handler = new Handler();
            AddCardRunnable task = new AddCardRunnable(this);
            state = stateB + 33;
            stateA = state % 128;
            handler.postDelayed(task, 500L);
            if (state % 2 != 0) {
               int length = ((Object[]) null).length;
            }
         } else {
            (new ConfigBuilder(2303)).build();
         }
      } else {
         (new ConfigBuilder(2315)).build();
      }

      state = stateA + 21;
      stateB = state % 128;
   }

   /**
    * Passes 127 or 31 to access$4200, chosen by the parity of stateA + 0x33. Callers outside this
    * class reach it only through invokeRefresh.
    */
   private void refreshFragment() {
      int state = stateA;
      state = ((state | 0x33) << 1) - (state ^ 0x33);
      stateB = state % 128;
      if (state % 2 == 0) {
         AddCardFragment.access$4200(this.fragment, 127);
      } else {
         AddCardFragment.access$4200(this.fragment, 31);
      }
   }

   // Rebuilds an encoded string from the lookup tables
   private static String decodeString(byte enabled, int length, short result, int i, int s) {
      StringBuilder builder = new StringBuilder();
      // A count of -1 means the length is not given by the caller and is read instead from the
      // table entry at keyOffset + i.
      int count = stringOffset + s;
      boolean fromTable;
      if (count == -1) {
         int state = stateA + 105;
         stateB = state % 128;
         fromTable = true;
      } else {
         fromTable = false;
      }

      if (fromTable) {
         if (byteTable == null) {
            // shortTable is read only when byteTable is null.
            count = (short) (shortTable[keyOffset + i] + stringOffset);
         } else {
            int state = stateB + 51;
            stateA = state % 128;
            count = (byte) (byteTable[keyOffset + i] + stringOffset);
         }
      }

      if (count > 0) {
         // position starts at the last table entry of the string and moves downward. It is shifted
         // by one when the length came from the table.
         int position = i + count - 2 + keyOffset;
         if (fromTable) {
            int state = stateA + 83;
            stateB = state % 128;
            position += 1;
         }

         // The first character comes straight from charKey plus the length argument, not from the
         // tables.
         char current = (char) (charKey + length);
         builder.append(current);
         for (int j = 1; j < count; j++) {
            int state = stateA + 123;
            stateB = state % 128;
            if (state % 2 == 0) {
               ((Object) null).hashCode();
            }

            if (byteTable == null) {
               // Each later character is the previous character plus the table entry, offset by
               // result and XORed with enabled.
               current = (char) (((short) (shortTable[position--] + result) ^ enabled) + current);
            } else {
               current = (char) (((byte) (byteTable[position--] + result) ^ enabled) + current);
            }
            builder.append(current);

            state = stateA + 41;
            stateB = state % 128;
         }
      }

      // If count is not positive, the loop is skipped and the result is an empty string.
      return builder.toString();
   }

   /**
    * A static bridge that lets code holding a listener run the private refreshFragment.
    */
   public static void invokeRefresh(AddCardFragment$1 listener) {
      int state = stateA + 75;
      stateB = state % 128;
      if (state % 2 == 0) {
         listener.refreshFragment();
         int trap = 45 / 0;
      } else {
         listener.refreshFragment();
      }

      state = stateB + 13;
      stateA = state % 128;
   }
}
