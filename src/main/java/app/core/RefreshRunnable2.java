/*
 * When run, invokes PushInboxFragment's static refreshTabs on the fragment passed to the
 * constructor.
 */
package app.core;

class RefreshRunnable2 implements Runnable {
   private final PushInboxFragment owner;

   public RefreshRunnable2(PushInboxFragment owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      PushInboxFragment.refreshTabs(this.owner);
   }
}
