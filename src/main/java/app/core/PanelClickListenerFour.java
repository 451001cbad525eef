package app.core;

import android.view.View;

/** Forwards a click on the e-invoice portal to EInvoicePortalActivity.openDetailPage. */
final class PanelClickListenerFour implements View.OnClickListener {
    private final EInvoicePortalActivity activity;

    PanelClickListenerFour(EInvoicePortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openDetailPage(view);
    }
}
