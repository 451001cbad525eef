/*
 * Click listener that sends each click to PointProductInfoActivity.onPurchaseClicked, passing the
 * owning activity and the clicked view.
 */
package app.core;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
    private final PointProductInfoActivity owner;

    public PrimaryClickListener(PointProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PointProductInfoActivity.onPurchaseClicked(this.owner, view);
    }
}
