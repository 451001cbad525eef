/*
 * Holds a barcode reader activity and two strings so that its static handleResult call can be run
 * later as a Runnable.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.barcode.BarcodeReaderActivity;

public class BarcodeResultRunnable implements Runnable {
    private final BarcodeReaderActivity activity;
    private final String firstText;
    private final String secondText;

    public BarcodeResultRunnable(BarcodeReaderActivity activity, String firstText, String secondText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void run() {
        // The strings go on in the order the constructor received them.
        BarcodeReaderActivity.handleResult(this.activity, this.firstText, this.secondText);
    }
}
