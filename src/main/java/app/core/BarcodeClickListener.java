/*
 * Routes clicks on any view it is attached to into the static
 * BarcodeReaderActivity.handleViewClick, passing along the activity captured at construction.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.barcode.BarcodeReaderActivity;

public class BarcodeClickListener implements View.OnClickListener {
    private final BarcodeReaderActivity activity;

    public BarcodeClickListener(BarcodeReaderActivity barcodeReaderActivity) {
        this.activity = barcodeReaderActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BarcodeReaderActivity.handleViewClick(this.activity, view);
    }
}
