/*
 * Callback for ActionDialog: when onAction fires, it passes the activity together with the label
 * and detail captured at construction to CloudReceiptActivity.access$6100.
 */
package app.core;

class PendingActionTask implements ActionDialog.Callback {
   private final CloudReceiptActivity activity;
   private final String detail;
   private final String label;

   public PendingActionTask(final CloudReceiptActivity activity, final String label, final String detail) {
      this.activity = activity;
      this.label = label;
      this.detail = detail;
   }

   @Override
   public void onAction() {
      // Copies the fields into locals before the static call, which receives them unchanged.
      CloudReceiptActivity target = this.activity;
      String label = this.label;
      String detail = this.detail;
      CloudReceiptActivity.access$6100(target, label, detail);
   }
}
