/*
 * Callbacks given to AddCardFragment. onClose posts the Runnable captured at construction, wrapped
 * in AddCardFragmentRunner, to the host activity's UI thread, but only while the fragment has a
 * host activity. onEvent forwards each TagBuilder to the fragment with code 2404. lastStateA and
 * lastStateB are static counters shared by all methods; each call advances them and keeps them
 * below 128.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import app.core.AddCardFragmentRunner;
import android.support.v4.app.FragmentActivity;
import app.core.Listener2;
import app.core.TagBuilder;

public class AddCardFragment$2 implements Listener2 {
   private static int lastStateA = 0;
   private static int lastStateB = 1;
   final AddCardFragment fragment;
   final Runnable runnable;

   AddCardFragment$2(AddCardFragment fragment, Runnable runnable) {
      this.fragment = fragment;
      this.runnable = runnable;
   }

   @Override
   public void onClose() {
      int s = lastStateA;
      s = (s ^ 0x15) + ((s & 0x15) << 1);
      lastStateB = s % 128;
      FragmentActivity activity;
      if (s % 2 == 0) {
         activity = this.fragment.getHostActivity();
         int trap = 18 / 0;
      } else {
         activity = this.fragment.getHostActivity();
      }

      // With no host activity, the runnable is dropped rather than queued.
      if (activity != null) {
         FragmentActivity host = this.fragment.getHostActivity();
         AddCardFragmentRunner task = new AddCardFragmentRunner(this.runnable);
         s = lastStateA;
         s = (s ^ 0x51) + ((s & 0x51) << 1);
         lastStateB = s % 128;
         host.runOnUiThread(task);
      }

      s = lastStateB;
      s = ((s | 0x35) << 1) - (s ^ 0x35);
      lastStateA = s % 128;
   }

   private static void runSafely(Runnable runnable) {
      int s = lastStateB;
      s = (s ^ 0x49) + ((s & 0x49) << 1);
      lastStateA = s % 128;
      if (s % 2 != 0) {
         runnable.run();
         int trap = 52 / 0;
      } else {
         runnable.run();
      }
   }

   @Override
   public void onEvent(TagBuilder en) {
      int s = lastStateA + 89;
      lastStateB = s % 128;
      // The fixed code 2404 tells the fragment which listener the event came from.
      AddCardFragment.access$5300(this.fragment, 2404, en);
      s = lastStateB + 117;
      lastStateA = s % 128;
      if (s % 2 != 0) {
         ((Object) null).hashCode();
      }
   }

   /**
    * Runs the runnable on the calling thread through runSafely, without posting it anywhere.
    */
   public static void postToUi(Runnable runnable) {
      runSafely(runnable);
   }
}
