/*
 * Routes a view click to PointFragment's static handleClick along with the fragment held since
 * construction, so one static handler serves each fragment instance.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

public class PointClickListener implements View.OnClickListener {
    private final PointFragment fragment;

    public PointClickListener(PointFragment pointFragment) {
        this.fragment = pointFragment;
    }

    @Override
    public void onClick(View v) {
        PointFragment.handleClick(this.fragment, v);
    }
}
