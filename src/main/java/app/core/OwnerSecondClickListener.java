/*
 * Forwards clicks to ProductSendActivity.access$3800 with the owner activity captured at
 * construction and the clicked view.
 */
package app.core;

import android.view.View;

class OwnerSecondClickListener implements View.OnClickListener {
    private final ProductSendActivity owner;

    public OwnerSecondClickListener(ProductSendActivity u) {
        owner = u;
    }

    @Override
    public void onClick(View view) {
        ProductSendActivity.access$3800(owner, view);
    }
}
