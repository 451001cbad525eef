/*
 * Handles the HTTP result of a coupon request made by the enclosing MyCouponListActivity$5, acting
 * on its activity this$0. If the call fails, a canceled call leads only to abLabel and any other
 * failure goes to access$3400. A response body is parsed as JSON, and a status field is read and
 * tested. If the test passes, abLabel runs and access$3900 receives the parsed object. Otherwise
 * an error dialog is shown and access$3800 is called. The static counters index and step are
 * shared with decodeString, which also changes them.
 */
package tw.com.galvonex.easyhami.point.activity;

import java.io.IOException;

import app.core.Call;
import app.core.Callback;
import app.core.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

class MyCouponListActivity$5$1 implements Callback {
    // Rolling counters that steer the guard branches below
    private static int index = 0;
    private static int step = 1;
    private static char[] table = {};
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int offset = 296;
    /**
     * Enclosing callback; its this$0 is the activity that every branch acts on.
     */
    final MyCouponListActivity$5 this$1;

    MyCouponListActivity$5$1(MyCouponListActivity$5 myCouponListActivity$5) {
        try {
            this.this$1 = myCouponListActivity$5;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        int i = step + 89;
        index = i % 128;
        // A cancel counts as a deliberate stop and only clears the label, while any other
        // IOException goes to the activity's failure handler.
        boolean executed = call.isCanceled();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (executed) {
            this.this$1.this$0.abLabel();
            int i2 = step + 35;
            index = i2 % 128;
        } else {
            MyCouponListActivity.access$3400(this.this$1.this$0);
        }
        int i3 = index + 25;
        step = i3 % 128;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The whole body is read as text; malformed JSON throws JSONException, which the catch
            // below routes to access$3400.
            JSONObject jSONObject = new JSONObject(response.body().string());
            int i = index + 15;
            step = i % 128;
            String key = i % 2 == 0
                    ? decodeString(29, new byte[]{}, null, null)
                    : decodeString(127, new byte[]{}, null, null);
            int i2 = step + 61;
            index = i2 % 128;
            // org.json's getString throws JSONException when the key is absent, so a missing
            // status field also ends in the catch.
            String status = jSONObject.getString(key.intern());
            byte[] bs = new byte[]{};
            int i3 = index + 47;
            step = i3 % 128;
            // Both tests must pass: contains is a substring test, so a status that only includes
            // the decoded text still matches, and the second key must also be present.
            if (status.contains(decodeString(127, bs, null, null).intern())
                    && jSONObject.has(decodeString(127, new byte[]{}, null, null).intern())) {
                int i4 = index + 9;
                step = i4 % 128;
                this.this$1.this$0.abLabel();
                if (i4 % 2 == 0) {
                    ((MyCouponListActivity$5$1) null).super$hashCode();
                }
                // abLabel has already run, so the label is cleared before the activity processes
                // the parsed object.
                MyCouponListActivity.access$3900(this.this$1.this$0, jSONObject);
                int i5 = step + 1;
                index = i5 % 128;
            } else {
                int i4 = step + 45;
                index = i4 % 128;
                // On the failure path the dialog with the connect-failure message is shown before
                // access$3800 is called with a decoded string.
                this.this$1.this$0.showMessageDialog(R.string.str_point_mycoupon, this.this$1.this$0.getString(R.string.str_point_general_errormsg_failed_connect_554_4F), false);
                int i5 = step + 95;
                index = i5 % 128;
                MyCouponListActivity.access$3800(this.this$1.this$0, decodeString(127, new byte[]{}, null, null).intern());
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, so parse and missing-key errors share the handler
            // used for non-canceled network failures.
            MyCouponListActivity.access$3400(this.this$1.this$0);
        }
        int i6 = index + 43;
        step = i6 % 128;
    }

    // Builds a string by reading the input backwards through the lookup table
    private static String decodeString(int key, byte[] buf, char[] key2, int[] key3) {
        // Only one input array is read: buf when useBytes is set, else key2 when useChars is set,
        // else key3, so the unused ones may be null.
        char[] charSequence = table;
        int shift = offset;
        if (useBytes) {
            int len = buf.length;
            char[] bytes = new char[len];
            for (int i = 0; i < len; i++) {
                int s = index + 51;
                step = s % 128;
                // Output char i comes from input element len-1-i; for a 3-byte buf with key 29,
                // bytes[0] uses table[buf[2] + 29] minus offset 296, cast to char.
                bytes[i] = (char) (charSequence[buf[(len - 1) - i] + key] - shift);
            }
            return new String(bytes);
        }
        if (useChars) {
            int len = key2.length;
            char[] chars = new char[len];
            int s = index + 53;
            step = s % 128;
            for (int i = 0; i < len; i++) {
                // In the char and int branches the key is subtracted from each element rather than
                // added.
                chars[i] = (char) (charSequence[key2[(len - 1) - i] - key] - shift);
            }
            return new String(chars);
        }
        int len2 = key3.length;
        char[] cArr2 = new char[len2];
        for (int i = 0; i < len2; i++) {
            int s = step + 73;
            index = s % 128;
            cArr2[i] = (char) (charSequence[key3[(len2 - 1) - i] - key] - shift);
            int i3 = index + 85;
            step = i3 % 128;
        }
        return new String(cArr2);
    }

    private int super$hashCode() {
        // Delegates straight to Object.hashCode, skipping any override in this class.
        return super.hashCode();
    }
}
