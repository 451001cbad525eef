/*
 * Forwards clicks to ProductSendActivity.access$4000 with the owner activity captured at
 * construction and the clicked view.
 */
package app.core;

import android.view.View;

class OwnerClickListener implements View.OnClickListener {
    private final ProductSendActivity owner;

    public OwnerClickListener(ProductSendActivity u) {
        owner = u;
    }

    @Override
    public void onClick(View view) {
        ProductSendActivity.access$4000(owner, view);
    }
}
