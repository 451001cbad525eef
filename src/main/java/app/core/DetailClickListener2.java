/*
 * Relays every click to PointLifeshopActivity.access$3900 with the owner activity stored at
 * construction and the clicked view.
 */
package app.core;

import android.view.View;

class DetailClickListener2 implements View.OnClickListener {
    private final PointLifeshopActivity owner;

    public DetailClickListener2(PointLifeshopActivity x) {
        owner = x;
    }

    @Override
    public void onClick(View view) {
        PointLifeshopActivity.access$3900(owner, view);
    }
}
