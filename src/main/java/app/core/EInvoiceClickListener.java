/*
 * Forwards every click on a view it is attached to straight to the owning activity's handleClick,
 * passing the clicked view along.
 */
package app.core;

import android.view.View;

class EInvoiceClickListener implements View.OnClickListener {
    private final EInvoiceActivity activity;

    public EInvoiceClickListener(EInvoiceActivity eInvoiceActivity) {
        this.activity = eInvoiceActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
