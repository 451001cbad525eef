/*
 * Updates a PointProductInfoActivity from StringCallback3 events. onValues stores the first string
 * via access$3800. It then fills the access$3700 text view by applying a localized point-info
 * format to access$3400's value, and calls access$4100. onValue and onComplete each pass a
 * localized message to access$4000: a notice that the update will come later, or a notice that the
 * network is needed.
 */
package app.core;

import android.widget.TextView;

import tw.com.galvonex.easyhami.R;

class PointsViewCallback implements StringCallback3 {
    // Counters mixed into the control flow; they pick the branches below.
    private static int guard = 0;
    private static int seed = 1;
    final PointProductInfoActivity outer;

    PointsViewCallback(PointProductInfoActivity receiver) {
        this.outer = receiver;
    }

    @Override
    public void onValues(String str, String str2) {
        int i = 2 % 2;
        // With both counters at their starting values, guard + 23 is 23, which is odd, so the
        // first branch runs and seed becomes 23.
        int i1 = guard + 23;
        seed = i1 % 128;
        TextView view;
        if (i1 % 2 != 0) {
            PointProductInfoActivity.access$3800(this.outer, str);
            view = PointProductInfoActivity.access$3700(this.outer);
        } else {
            PointProductInfoActivity.access$3800(this.outer, str);
            view = PointProductInfoActivity.access$3700(this.outer);
            int length = ((Object[]) null).length;
        }
        // The resource string is a format pattern that takes one argument; objArr supplies
        // access$3400's value as that argument for String.format.
        String string = this.outer.getString(R.string.str_point_lifeshop_point_info);
        Object[] objArr = new Object[1];
        int i2 = seed + 119;
        guard = i2 % 128;
        int i3 = i2 % 2;
        objArr[0] = PointProductInfoActivity.access$3400(this.outer);
        view.setText(String.format(string, objArr));
        seed = (guard + 117) % 128;
        PointProductInfoActivity.access$4100(this.outer);
        int i4 = guard + 42 - 1;
        seed = i4 % 128;
        if (i4 % 2 == 0) {
            ((PointsViewCallback) null).superHashCode();
        }
    }

    /**
     * The incoming message is not used; the text passed on comes from
     * str_point_lifeshop_info_update_later in both branches.
     */
    @Override
    public void onValue(String message) {
        int i = 2 % 2;
        int i1 = seed + 21;
        guard = i1 % 128;
        if (i1 % 2 == 0) {
            PointProductInfoActivity.access$4000(this.outer, this.outer.getString(R.string.str_point_lifeshop_info_update_later));
            return;
        }
        PointProductInfoActivity.access$4000(this.outer, this.outer.getString(R.string.str_point_lifeshop_info_update_later));
        ((PointsViewCallback) null).superHashCode();
    }

    @Override
    public void onComplete() {
        int i = 2 % 2;
        int i1 = guard + 37;
        seed = i1 % 128;
        String string;
        if (i1 % 2 != 0) {
            string = this.outer.getString(R.string.str_point_dialog_info_network_must_needed_desc);
        } else {
            string = this.outer.getString(R.string.str_point_dialog_info_network_must_needed_desc);
            int i2 = 46 / 0;
        }
        int i3 = guard + 126 - 1;
        seed = i3 % 128;
        // The network-required description is shown through access$4000, the same path that
        // onValue uses.
        PointProductInfoActivity.access$4000(this.outer, string);
        int i4 = seed + 117;
        guard = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
