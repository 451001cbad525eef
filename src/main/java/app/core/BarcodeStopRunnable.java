/*
 * Wraps a barcode reader activity so that its static stopBarcode step can be run later as a
 * Runnable.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.barcode.BarcodeReaderActivity;

public class BarcodeStopRunnable implements Runnable {
    private final BarcodeReaderActivity activity;

    public BarcodeStopRunnable(BarcodeReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BarcodeReaderActivity.stopBarcode(this.activity);
    }
}
