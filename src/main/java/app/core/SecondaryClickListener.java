/*
 * Click listener that sends each click to PointProductInfoActivity.onNoticeClicked, passing the
 * owning activity and the clicked view.
 */
package app.core;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
    private final PointProductInfoActivity owner;

    public SecondaryClickListener(PointProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PointProductInfoActivity.onNoticeClicked(this.owner, view);
    }
}
