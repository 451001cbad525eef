/*
 * Click listener bound to one MyCouponListActivity that passes each click, with the clicked view,
 * to the activity's static dispatchRetryClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.MyCouponListActivity;

public class CouponListClickListener3 implements View.OnClickListener {

    private final MyCouponListActivity activity;

    public CouponListClickListener3(MyCouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyCouponListActivity.dispatchRetryClick(this.activity, v);
    }
}
