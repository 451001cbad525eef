/*
 * Result callback bound to one MyCouponListActivity that passes each message it receives,
 * unchanged, to the activity's static dispatchLoadList.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.MyCouponListActivity;

public class CouponListResultCallback2 implements AppUtils2.ResultCallback {

    private final MyCouponListActivity activity;

    public CouponListResultCallback2(MyCouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        MyCouponListActivity.dispatchLoadList(this.activity, message);
    }
}
