/*
 * Click listener that sends each click to PointProductInfoActivity.onBuyClicked, passing the
 * owning activity and the clicked view.
 */
package app.core;

import android.view.View;

class TertiaryClickListener implements View.OnClickListener {
    private final PointProductInfoActivity owner;

    public TertiaryClickListener(PointProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PointProductInfoActivity.onBuyClicked(this.owner, view);
    }
}
