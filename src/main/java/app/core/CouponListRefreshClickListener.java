/*
 * Click listener that forwards each click and its View to MyCouponListActivity's static
 * onRefreshClicked, passing along the activity captured at construction.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.MyCouponListActivity;

public class CouponListRefreshClickListener implements View.OnClickListener {

    private final MyCouponListActivity activity;

    public CouponListRefreshClickListener(MyCouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyCouponListActivity.onRefreshClicked(activity, v);
    }
}
