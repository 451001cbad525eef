/*
 * Forwards popup menu item selections to the static BarcodeReaderActivity.handleMenuItemClick,
 * together with the activity given at construction.
 */
package app.core;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import tw.com.galvonex.easyhami.smartpay_v2.barcode.BarcodeReaderActivity;

public class BarcodeMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final BarcodeReaderActivity activity;

    public BarcodeMenuListener(BarcodeReaderActivity barcodeReaderActivity) {
        this.activity = barcodeReaderActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The boolean comes back unchanged and tells the PopupMenu whether the click was handled.
        return BarcodeReaderActivity.handleMenuItemClick(this.activity, menuItem);
    }
}
