/*
 * Receives string results for MyCouponListActivity through StringCallback3. onValues is the only
 * method that touches the activity: it passes the first value to access$3300, then writes the
 * point-info text, built from the str_point_mycoupon_point_info format and the value from
 * access$3700, into the TextView returned by access$3600. onComplete and onValue only advance the
 * counters. index and step are static, so every instance shares them, and each call changes the
 * parity that later calls read.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.widget.TextView;

import app.core.StringCallback3;

import tw.com.galvonex.easyhami.R;

class MyCouponListActivity$3 implements StringCallback3 {
    // Rolling counters that steer the guard branches below
    private static int index;
    private static int step;

    static {
        index = 0;
        step = 1;
    }

    /**
     * Owning activity, set once in the constructor; all of its private state is reached through
     * the access$ methods.
     */
    final MyCouponListActivity activity;

    MyCouponListActivity$3(MyCouponListActivity myCouponListActivity) {
        try {
            activity = myCouponListActivity;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    @Override
    public void onComplete() {
        int i = step + 105;
        // The modulo keeps each counter in 0..127; with step at 1, i is 106, so index becomes 106.
        index = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onValue(String str) {
        int i = index + 33;
        step = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onValues(String str, String str2) {
        int i2 = step + 37;
        index = i2 % 128;
        MyCouponListActivity myCouponListActivity;
        if (i2 % 2 != 0) {
            // Both branches pass str to the activity before the view is touched, so access$3700 is
            // read only after that call.
            MyCouponListActivity.access$3300(this.activity, str);
            myCouponListActivity = this.activity;
            int length = ((Object[]) null).length;
        } else {
            MyCouponListActivity.access$3300(this.activity, str);
            myCouponListActivity = this.activity;
        }
        int i3 = index + 75;
        step = i3 % 128;
        TextView findPointView = MyCouponListActivity.access$3600(myCouponListActivity);
        String string = this.activity.getString(R.string.str_point_mycoupon_point_info);
        int i4 = index + 19;
        step = i4 % 128;
        // The one-element array is the varargs list for String.format, so the resource's
        // placeholders can use only this single argument.
        Object[] args = new Object[1];
        args[0] = MyCouponListActivity.access$3700(this.activity);
        int i5 = step + 3;
        index = i5 % 128;
        if (i5 % 2 == 0) {
            findPointView.setText(String.format(string, args));
        } else {
            findPointView.setText(String.format(string, args));
            int i6 = 46 / 0;
        }
        int i7 = index + 15;
        step = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 8 / 0;
        }
    }
}
