/*
 * Captures a text and a label so notifyUser on the DiscountFeeViewTask can be called later, from
 * whatever thread runs this.
 */
package app.core;

class ShowMessageRunnable implements Runnable {
   private final String text;
   private final DiscountFeeViewTask owner;
   private final String label;

   public ShowMessageRunnable(DiscountFeeViewTask owner, String text, String label) {
      this.owner = owner;
      this.text = text;
      this.label = label;
   }

   @Override
   public void run() {
      // Text goes first and label second, the same order the constructor takes them.
      this.owner.notifyUser(this.text, this.label);
   }
}
