/*
 * Forwards a view click to PointFragment's static handleAltClick, together with the fragment
 * captured at construction, so one static handler can tell instances apart.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

public class PointAltClickListener implements View.OnClickListener {
    private final PointFragment fragment;

    public PointAltClickListener(PointFragment pointFragment) {
        this.fragment = pointFragment;
    }

    @Override
    public void onClick(View v) {
        PointFragment.handleAltClick(this.fragment, v);
    }
}
