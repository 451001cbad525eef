/*
 * Callback bound to a PointRedEnvelopeActivity that reacts to the three outcomes of a
 * string-returning request. onValues hands the first string to the activity, fills a label with a
 * formatted points message, then either continues through an activity helper or shows a toast and
 * leaves the screen. onComplete and onValue each pass the red-envelope title and a message to
 * another activity helper. Two static counters, shared by every instance, advance on each call.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.widget.TextView;
import android.widget.Toast;

import app.core.StringCallback3;

import tw.com.galvonex.easyhami.R;

class PointRedEnvelopeActivity$2 implements StringCallback3 {
    // Rolling counters whose parity picks the branch taken below.
    private static int dispatchIndex = 0;
    /**
     * Starts at 1, so the first call of onComplete computes 1 + 95 = 96 for dispatchIndex.
     */
    private static int dispatchStep = 1;
    /**
     * The enclosing activity, set once in the constructor; every callback reads resources and
     * state through it.
     */
    final /* synthetic */ PointRedEnvelopeActivity this$0;

    PointRedEnvelopeActivity$2(PointRedEnvelopeActivity pointRedEnvelopeActivity) {
        try {
            this.this$0 = pointRedEnvelopeActivity;
        } catch (IllegalStateException illegalStateException) {
            throw illegalStateException;
        }
    }

    @Override
    public void onComplete() {
        int i = 2 % 2;
        try {
            int i2 = dispatchStep;
            // (a & b) + (a | b) equals a + b, so this is dispatchStep + 95, kept in 0..127 by the
            // % 128.
            int i3 = (i2 & 95) + (i2 | 95);
            dispatchIndex = i3 % 128;
            int i4 = i3 % 2;
            PointRedEnvelopeActivity pointRedEnvelopeActivity = this.this$0;
            // The message is fetched once, before the branch, so both branches pass the same text.
            String string = this.this$0.getString(R.string.str_point_dialog_info_network_must_needed_desc);
            int i5 = (dispatchIndex + 10) - 1;
            dispatchStep = i5 % 128;
            // From the initial state, 96 + 9 = 105 is odd, so the else branch runs with 6. The
            // branches differ only in that last argument.
            if (i5 % 2 == 0) {
                PointRedEnvelopeActivity.access$4300(pointRedEnvelopeActivity, R.string.str_point_red_envelope, string, 89);
            } else {
                PointRedEnvelopeActivity.access$4300(pointRedEnvelopeActivity, R.string.str_point_red_envelope, string, 6);
            }
            int i6 = dispatchStep;
            // ((x | b) << 1) - (x ^ b) equals x + b, so this adds 35.
            int i7 = ((i6 | 35) << 1) - (i6 ^ 35);
            dispatchIndex = i7 % 128;
            int i8 = i7 % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onValues(String str, String str2) {
        int i = 2 % 2;
        try {
            int i2 = dispatchIndex;
            int i3 = (i2 & 23) + (i2 | 23);
            dispatchStep = i3 % 128;
            int i4 = i3 % 2;
            // Runs before the label and the check below, which both read access$4000 from the
            // activity.
            PointRedEnvelopeActivity.access$4100(this.this$0, str);
            TextView textView = PointRedEnvelopeActivity.access$3500(this.this$0);
            int i5 = dispatchIndex;
            // Same sum identity: dispatchIndex + 83.
            int i6 = ((i5 | 83) << 1) - (i5 ^ 83);
            dispatchStep = i6 % 128;
            String string = this.this$0.getString(R.string.str_point_red_envelope_point_info);
            int i7 = dispatchStep;
            // (x ^ b) + ((x & b) << 1) also equals x + b, here + 13.
            int i8 = (i7 ^ 13) + ((i7 & 13) << 1);
            dispatchIndex = i8 % 128;
            // String.format puts the value into the resource's placeholder; the same value is read
            // again for the check.
            textView.setText(String.format(string, new Object[]{PointRedEnvelopeActivity.access$4000(this.this$0)}));
            // A nonzero result continues through access$3900; zero takes the toast-and-exit path.
            if (PointRedEnvelopeActivity.access$3400(this.this$0, PointRedEnvelopeActivity.access$4000(this.this$0)) != 0) {
                PointRedEnvelopeActivity.access$3900(this.this$0);
            } else {
                int i9 = dispatchIndex;
                int i10 = (i9 ^ 93) + ((i9 & 93) << 1);
                dispatchStep = i10 % 128;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast toast = Toast.makeText(this.this$0, this.this$0.getString(R.string.str_point_red_envelope_no_point), 0);
                int i11 = (dispatchStep + 40) - 1;
                dispatchIndex = i11 % 128;
                toast.show();
                // The toast is shown first; it is not tied to the activity window, so it still
                // appears as the screen closes.
                this.this$0.onBackPressed();
                if (i11 % 2 != 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
            }
            int i12 = dispatchIndex;
            int i13 = ((i12 | 107) << 1) - (i12 ^ 107);
            dispatchStep = i13 % 128;
            int i14 = i13 % 2;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
    }

    @Override
    public void onValue(String str) {
        int i = 2 % 2;
        try {
            // The incoming string is not used; only the counter advances, by 7.
            int i2 = dispatchIndex + 7;
            dispatchStep = i2 % 128;
            PointRedEnvelopeActivity pointRedEnvelopeActivity = this.this$0;
            String str2 = this.this$0.getString(R.string.str_point_red_envelope_later);
            if (i2 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            // Passes a fixed 6 as the last argument, unlike onComplete, where it depends on
            // parity.
            PointRedEnvelopeActivity.access$4300(pointRedEnvelopeActivity, R.string.str_point_red_envelope, str2, 6);
            // dispatchStep + 61, stored for the next callback.
            int i3 = (dispatchStep + 62) - 1;
            dispatchIndex = i3 % 128;
            if (i3 % 2 != 0) {
            }
        } catch (Exception exception2) {
            throw exception2;
        }
    }
}
