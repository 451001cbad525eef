/*
 * Countdown finish callback that forwards to its SessionManager through access$3400 when the timer
 * ends. Two static counters are stepped modulo 128 around that call.
 */
package com.sylatix.sdk;

import com.sylatix.bytes.CountdownTimer;

final class ConnectListener implements CountdownTimer.OnFinishListener {

   private SessionManager owner;
   private static int stateA;
   private static int stateB = 1;


   ConnectListener(SessionManager owner) {
      this.owner = owner;
   }

   @Override
   public final void onFinish() {
      stateA = (stateB + 73) % 128;

      SessionManager.access$3400(this.owner);
      int step = stateA + 95;
      stateB = step % 128;
      if(step % 2 == 0) {
         // Throws NullPointerException
         try {
            ((ConnectListener) null).hashCode();
         } catch (Exception e) {
            throw e;
         }
      }
   }

}
