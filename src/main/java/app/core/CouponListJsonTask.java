/*
 * Runnable that hands a stored JSONObject to MyCouponListActivity.handleJson for the activity it
 * was built with, so the JSON is processed on whichever thread or handler runs it.
 */
package app.core;

import org.json.JSONObject;

import tw.com.galvonex.easyhami.point.activity.MyCouponListActivity;

public class CouponListJsonTask implements Runnable {

    private final MyCouponListActivity activity;
    private final JSONObject json;

    public CouponListJsonTask(MyCouponListActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        MyCouponListActivity.handleJson(activity, json);
    }
}
