/*
 * Layout whose height follows its first child's natural height whenever the parent's height spec
 * is AT_MOST or UNSPECIFIED, after which the usual measuring in ViewGroupBase runs. An EXACTLY
 * spec passes through untouched.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SingleChildLayout extends ViewGroupBase {
    /**
     * Static counters shared by every instance and advanced on each measure pass.
     */
    private static int sizeCounter = 0;
    private static int modeCounter = 1;

    public SingleChildLayout(Context ctx) {
        super(ctx);
    }

    public SingleChildLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    // Unless the height is exact, the height is taken from the first child's measured height.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = 2 % 2;
        int next;
        boolean heightFlag;
        // AT_MOST sets the flag directly; for the other modes only UNSPECIFIED sets it, so EXACTLY
        // keeps the given height.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.AT_MOST) {
            next = sizeCounter + 34 - 1;
            modeCounter = next % 128;
            if (next % 2 == 0) {
                int mode = View.MeasureSpec.getMode(heightMeasureSpec);
                // throws ArithmeticException
                int quotient = 99 / 0;
                heightFlag = mode == View.MeasureSpec.UNSPECIFIED;
            } else {
                heightFlag = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED;
            }
        } else {
            heightFlag = true;
        }
        if (heightFlag) {
            next = sizeCounter;
            next = ((next | 3) << 1) - (next ^ 3);
            modeCounter = next % 128;
            if (next % 2 != 0) {
            }
        }
        if (heightFlag) {
            next = sizeCounter;
            next = (next ^ 0x5f) + ((next & 0x5f) << 1);
            modeCounter = next % 128;
            if (next % 2 == 0) {
            }
            // With no child the original height spec reaches super unchanged.
            View child = getChildAt(0);
            if (child != null) {
                next = sizeCounter;
                next = (next & 0x4d) + (next | 0x4d);
                modeCounter = next % 128;
                if (next % 2 != 0) {
                }
                // The child gets the parent's width spec but an UNSPECIFIED height, so it reports
                // its full natural height with no limit.
                child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                next = modeCounter + 92 - 1;
                sizeCounter = next % 128;
                if (next % 2 != 0) {
                }
                // A child measuring 240 pixels yields EXACTLY 240, even if that is more than an
                // AT_MOST limit allowed.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
            }
        }
        // Super receives the replaced height spec whenever a child was measured above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
