package app.core;

import android.view.MenuItem;

import tw.com.galvonex.easyhami.smartpay_v2.barcode.BarcodeReaderActivity;

public class BarcodeMenuListener implements PopupMenuHelper.OnMenuItemClickListener {
    private final BarcodeReaderActivity activity;

    public BarcodeMenuListener(BarcodeReaderActivity barcodeReaderActivity) {
        this.activity = barcodeReaderActivity;
    }

    @Override // app.core.PopupMenuHelper.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        return BarcodeReaderActivity.handleMenuItemClick(this.activity, menuItem);
    }
}
