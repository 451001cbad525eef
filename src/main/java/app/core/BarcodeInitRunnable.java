/*
 * Wraps a barcode reader activity so that its static initBarcode step can be run later as a
 * Runnable.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.barcode.BarcodeReaderActivity;

public class BarcodeInitRunnable implements Runnable {
    private final BarcodeReaderActivity activity;
    public BarcodeInitRunnable(BarcodeReaderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        BarcodeReaderActivity.initBarcode(this.activity);
    }
}
