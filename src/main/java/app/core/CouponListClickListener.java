/*
 * Forwards each click on a view to MyCouponListActivity.dispatchShareClick, passing along the
 * activity given at construction and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.MyCouponListActivity;

public class CouponListClickListener implements View.OnClickListener {
    private final MyCouponListActivity activity;

    public CouponListClickListener(MyCouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyCouponListActivity.dispatchShareClick(activity, view);
    }
}
