package app.core;

import android.view.View;

/** Forwards a click on the e-invoice portal to EInvoicePortalActivity.openReceiptList. */
final class PanelClickListenerTwo implements View.OnClickListener {
    private final EInvoicePortalActivity activity;

    PanelClickListenerTwo(EInvoicePortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openReceiptList(view);
    }
}
