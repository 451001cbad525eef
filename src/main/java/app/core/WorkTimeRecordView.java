/*
 * Custom FrameLayout that, when constructed, inflates the view_worktime_record_title layout into
 * itself and binds its fields with ButterKnife. Construction also updates the static counters seed
 * and scratch, which are shared by every instance rather than held per view.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import tw.com.galvonex.easyhami.R;

public class WorkTimeRecordView extends FrameLayout {
    private static int scratch = 0;
    private static int seed = 1;

    /**
     * Only this context-plus-attributes constructor exists, so the view is built with an
     * AttributeSet, as layout inflation does.
     */
    public WorkTimeRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        int result;
        try {
            int zero = 2 % 2;
            try {
                int result2 = seed;
                // (r | 75) << 1 minus (r ^ 75) equals r + 75; with seed at 1 that is 76, so
                // scratch becomes 76.
                result = (((result2 | 75) << 1) - (result2 ^ 75)) % 128;
            } catch (IllegalArgumentException e) {
                throw e;
            }
            try {
                scratch = result;
                try {
                    try {
                        if (result % 2 != 0) {
                        }
                        // Passing this as the root attaches the layout's children to this
                        // FrameLayout; this must come before ButterKnife.bind so the views it
                        // looks up already exist.
                        inflate(getContext(), R.layout.view_worktime_record_title, this);
                        ButterKnife.bind(this);
                        int result3 = seed + 18;
                        // seed + 18 - 1 is seed + 17; with seed 1, scratch becomes 18.
                        scratch = (result3 - 1) % 128;
                        try {
                            if ((result3 - 1) % 2 != 0) {
                                ((WorkTimeRecordView) null).hashCode();
                            }
                            int result4 = seed;
                            // Again r + 65, so seed 1 gives 66.
                            scratch = (((result4 | 65) << 1) - (result4 ^ 65)) % 128;
                            int parity = result4 % 2;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } catch (IllegalArgumentException e2) {
                        throw e2;
                    }
                } catch (ClassCastException e3) {
                    throw e3;
                }
            } catch (IllegalArgumentException e4) {
                throw e4;
            }
        } catch (IllegalArgumentException e5) {
            // Every catch here rethrows the same exception, so a failure in inflate or bind
            // reaches the constructor's caller unchanged.
            throw e5;
        }
    }
}
