package app.core;

import android.view.View;

/** Forwards a click on the e-invoice portal to EInvoicePortalActivity.closeActivity. */
final class PanelClickListenerOne implements View.OnClickListener {
    private final EInvoicePortalActivity activity;

    PanelClickListenerOne(EInvoicePortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeActivity(view);
    }
}
