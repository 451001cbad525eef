/*
 * Package-private listener that passes each click and its EInvoiceActivity2 to
 * EInvoiceActivity2.handlePanelTap.
 */
package app.core;

import android.view.View;

class PanelClickDelegate implements View.OnClickListener {
    private final EInvoiceActivity2 panel;

    public PanelClickDelegate(EInvoiceActivity2 panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        EInvoiceActivity2.handlePanelTap(panel, view);
    }
}
