/*
 * Holds a PushInboxItemViewHolder$4 instance and, when run, hands it to that class's static
 * runPosted, so the work happens only once this runs.
 */
package app.core;

import tw.com.galvonex.easyhami.notification.adapter.PushInboxItemViewHolder$4;

public class PushInboxRunnable implements Runnable {
   private final PushInboxItemViewHolder$4 owner;

   public PushInboxRunnable(PushInboxItemViewHolder$4 owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      PushInboxItemViewHolder$4.runPosted(this.owner);
   }
}
