/*
 * Package-private listener that hands each click and its EInvoiceActivity2 to
 * EInvoiceActivity2.handlePanelClick.
 */
package app.core;

import android.view.View;

class PanelClickForwarder implements View.OnClickListener {
    private final EInvoiceActivity2 panel;

    public PanelClickForwarder(EInvoiceActivity2 panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        EInvoiceActivity2.handlePanelClick(panel, view);
    }
}
