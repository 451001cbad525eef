/*
 * Defers a call to the static enableActionButtonFor until a scheduler runs it, passing along the
 * DiscountTeleFeeSettingActivity$4 instance captured when built.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.DiscountTeleFeeSettingActivity$4;

public class DiscountFeeRunnable implements Runnable {
   private final DiscountTeleFeeSettingActivity$4 owner;

   public DiscountFeeRunnable(DiscountTeleFeeSettingActivity$4 owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      DiscountTeleFeeSettingActivity$4.enableActionButtonFor(this.owner);
   }
}
