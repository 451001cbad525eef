/*
 * Click listener that passes each click, with the clicked View, to MyCouponListActivity's static
 * onItemClicked together with the activity captured at construction.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.MyCouponListActivity;

public class CouponListClickListener2 implements View.OnClickListener {

    private final MyCouponListActivity activity;

    public CouponListClickListener2(MyCouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyCouponListActivity.onItemClicked(activity, v);
    }
}
