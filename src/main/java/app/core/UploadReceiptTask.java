/*
 * Runnable holding a PointRequestManager with receipt number, amount and memo strings. run
 * forwards them unchanged, in that order, to the static PointRequestManager.uploadReceipt.
 */
package app.core;

class UploadReceiptTask implements Runnable {
    private final PointRequestManager owner;
    private final String receiptNo;
    private final String amount;
    private final String memo;

    public UploadReceiptTask(PointRequestManager owner, String receiptNo, String amount, String memo) {
        this.owner = owner;
        this.receiptNo = receiptNo;
        this.amount = amount;
        this.memo = memo;
    }

    @Override
    public void run() {
        PointRequestManager.uploadReceipt(this.owner, this.receiptNo, this.amount, this.memo);
    }
}
