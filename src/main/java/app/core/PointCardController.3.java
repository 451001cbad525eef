package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointCardController {
    // Counters that steer branch selection throughout the class.
    static int flowCounter = 0;
    static int flowToggle = 1;
    PointBalanceHeader pointBalanceHeader;
    Context context;
    private Resources resources;
    Handler handler;
    AlertUtil alertUtil;
    ApiClient7 apiClient;

    private void handleResponse(ApiResponse response, int titleResId) {
        // A successful response reloads the data and shows no dialog.
        if (response.isSuccessful()) {
            int current = flowCounter;
            // Equals current + 0x5d, because (a|b)*2 - (a^b) is a+b. For example, 10 becomes 103,
            // which is kept below 128 by the % 128.
            int next = ((current | 0x5d) << 1) - (current ^ 0x5d);
            flowToggle = next % 128;
            requestInitialData();
            return;
        }
        // Failures need a context to resolve strings. After detachContext, failures are dropped
        // silently.
        if (context == null) {
            return;
        }
        String title = "";
        String message = "";
        String code = "";
        // The title resource id picks the message set. Any other id still submits, with empty
        // title, message and code.
        switch (titleResId) {
            case R.string.str_point_get_list_error_title: {
                title = context.getString(R.string.str_point_get_list_error_title);
                int next = flowCounter + 42 - 1;
                flowToggle = next % 128;
                message = context.getString(R.string.str_point_get_list_error_msg);
                int length = next % 2 == 0 ? 39 : 13;
                code = decodeString(length, '\0', 528).intern();
                break;
            }
            case R.string.str_point_upload_api_error_title: {
                title = context.getString(R.string.str_point_upload_api_error_title);
                message = context.getString(R.string.str_point_upload_api_error_msg);
                int next = flowToggle + 109;
                flowCounter = next % 128;
                code = decodeString(13, '\0', 554).intern();
                int current = flowCounter;
                // (a&b)+(a|b) is a+b, so this is current + 95. For example, 20 becomes 115.
                int after = (current & 0x5f) + (current | 0x5f);
                flowToggle = after % 128;
                break;
            }
            case R.string.str_point_user_is_you_error_title: {
                title = context.getString(R.string.str_point_user_is_you_error_title);
                int next = flowCounter + 33;
                flowToggle = next % 128;
                message = context.getString(R.string.str_point_user_is_you_error_msg);
                int length = next % 2 == 0 ? 66 : 13;
                code = decodeString(length, '\u6cca', 541).intern();
                break;
            }
            default:
                break;
        }
        String kind = decodeString(7, '\0', 567);
        int current = flowCounter;
        // (a^b)+((a&b)<<1) is a+b, so this is current + 17.
        int next = (current ^ 0x11) + ((current & 0x11) << 1);
        flowToggle = next % 128;
        // The dialog is submitted even when the switch matched no case.
        submitRequest(kind.intern(), title, message, true, code);
        int after = flowToggle + 115;
        flowCounter = after % 128;
    }

    /**
     * Cancels any pending request and closes the alert. Setting alertUtil to null makes a second
     * call skip the dismiss.
     */
    public void release() {
        try {
            int current = flowToggle;
            int seed = ((current | 0x4b) << 1) - (current ^ 0x4b);
            flowCounter = seed % 128;
            boolean hasClient;
            if (seed % 2 != 0) {
                int crash = 21 / 0;
                hasClient = apiClient != null;
            } else {
                hasClient = apiClient != null;
            }
            if (hasClient) {
                apiClient.cancel();
                int value = flowToggle;
                int next = (value & 1) + (value | 1);
                flowCounter = next % 128;
            }
            if (alertUtil != null) {
                int value = flowToggle;
                int next = (value & 0x57) + (value | 0x57);
                flowCounter = next % 128;
                AlertUtil.dismiss();
                // Nulling the field marks the alert as handled for later calls.
                alertUtil = null;
                if (next % 2 != 0) {
                    ((PointCardController) null).superHashCode();
                }
            }
            int tail = flowToggle + 57;
            flowCounter = tail % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Clears the context so that later failure responses show no dialog.
     */
    public void detachContext() {
        int current = flowCounter;
        int next = (current & 0x7d) + (current | 0x7d);
        flowToggle = next % 128;
        context = null;
        int after = flowToggle + 64 - 1;
        flowCounter = after % 128;
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap the size of the view. The bitmap is stored
     * under tagKey so the next call with the same key can free it. A bitmap returned earlier for
     * that key is recycled by the next call and must not be drawn after that.
     */
    public Bitmap captureViewBitmap(ImageView view, int tagKey) {
        int start = flowToggle + 114 - 1;
        flowCounter = start % 128;
        Bitmap previous = (Bitmap) view.getTag(tagKey);
        int width = view.getWidth();
        int current = flowToggle;
        int next = ((current | 0xf) << 1) - (current ^ 0xf);
        flowCounter = next % 128;
        int height = view.getHeight();
        if (next % 2 != 0) {
            ((PointCardController) null).superHashCode();
        }
        // The previous bitmap is recycled only if it is not already recycled, since recycling
        // twice is not allowed.
        if (previous != null) {
            int value = flowToggle;
            int step = (value & 0x47) + (value | 0x47);
            flowCounter = step % 128;
            if (step % 2 != 0) {
                boolean recycled = previous.isRecycled();
                ((PointCardController) null).superHashCode();
                if (!recycled) {
                    previous.recycle();
                }
            } else if (!previous.isRecycled()) {
                previous.recycle();
            }
        }
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.setTag(tagKey, bitmap);
        // Clears the bitmap to fully transparent so that areas the view leaves undrawn stay empty.
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        int drawStep = flowCounter + 31;
        flowToggle = drawStep % 128;
        view.draw(canvas);
        if (drawStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int value = flowCounter;
        int tail = ((value | 0x25) << 1) - (value ^ 0x25);
        flowToggle = tail % 128;
        return bitmap;
    }

    /**
     * Highlights one of three tabs: the chosen button gets the green shape and color, the others
     * gray. Values 0 and 8 are View.VISIBLE and View.GONE for the three layouts. Tab 0 styles the
     * first button, tab 1 the third, and tab 2 the second. Any other value leaves the views
     * unchanged.
     */
    public void selectTab(Button button, Button button2, Button button3, LinearLayout linearLayout,
            LinearLayout linearLayout2, LinearLayout linearLayout3, int tab) {
        int start = flowToggle + 81;
        flowCounter = start % 128;
        if (start % 2 != 0) {
            int crash = 9 / 0;
        }
        switch (tab) {
            case 0: {
                Integer firstShape = R.drawable.shape_point_green;
                int step = flowCounter + 112 - 1;
                flowToggle = step % 128;
                Integer secondShape = R.drawable.shape_point_gray;
                Integer thirdShape = R.drawable.shape_point_gray;
                if (step % 2 == 0) {
                    int crash = 62 / 0;
                }
                // The first layout is shown and the other two are hidden.
                applyButtonStyles(button, button2, button3, linearLayout, linearLayout2, linearLayout3, firstShape,
                        R.color.hami_point_card_green, secondShape, R.color.gray,
                        thirdShape, R.color.gray, 0, 8, 8);
                int value = flowCounter;
                int after = (value ^ 0x1d) + ((value & 0x1d) << 1);
                flowToggle = after % 128;
                break;
            }
            case 1: {
                Integer firstShape = R.drawable.shape_point_gray;
                int step = flowCounter + 25;
                flowToggle = step % 128;
                Integer secondShape = R.drawable.shape_point_gray;
                Integer thirdShape = R.drawable.shape_point_green;
                int firstVisibility = step % 2 == 0 ? 1 : 8;
                // The third layout is shown and the second is hidden.
                applyButtonStyles(button, button2, button3, linearLayout, linearLayout2, linearLayout3, firstShape,
                        R.color.gray, secondShape, R.color.gray, thirdShape,
                        R.color.hami_point_card_green, firstVisibility, 8, 0);
                break;
            }
            case 2: {
                Integer firstShape = R.drawable.shape_point_gray;
                int step = flowToggle + 46 - 1;
                flowCounter = step % 128;
                Integer secondShape = R.drawable.shape_point_green;
                Integer thirdShape = R.drawable.shape_point_gray;
                int firstVisibility = step % 2 != 0 ? 113 : 8;
                int next = flowCounter + 86 - 1;
                flowToggle = next % 128;
                int thirdVisibility = next % 2 == 0 ? 17 : 8;
                // The second layout is shown.
                applyButtonStyles(button, button2, button3, linearLayout, linearLayout2, linearLayout3, firstShape,
                        R.color.gray, secondShape, R.color.hami_point_card_green, thirdShape,
                        R.color.gray, firstVisibility, 0, thirdVisibility);
                break;
            }
            default:
                break;
        }
        int tail = flowCounter + 113;
        flowToggle = tail % 128;
    }
}
