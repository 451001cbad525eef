package app.core;

import android.view.View;

/** Forwards a click on the e-invoice portal to EInvoicePortalActivity.unbindEInvoice. */
final class PanelClickListenerThree implements View.OnClickListener {
    private final EInvoicePortalActivity activity;

    PanelClickListenerThree(EInvoicePortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.unbindEInvoice(view);
    }
}
