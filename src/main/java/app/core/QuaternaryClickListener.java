/*
 * Click listener that sends each click to PointProductInfoActivity.onBackClicked, passing the
 * owning activity and the clicked view.
 */
package app.core;

import android.view.View;

class QuaternaryClickListener implements View.OnClickListener {
    private final PointProductInfoActivity owner;

    public QuaternaryClickListener(PointProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PointProductInfoActivity.onBackClicked(this.owner, view);
    }
}
