/*
 * Click handler for the query screen's button, installed by the view binding. Each click that
 * ButterKnife's debouncing base class lets through is passed, with its view, to the target
 * activity's onViewClicked.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpayQueryActivity_ViewBinding$1 extends DebouncingOnClickListener {
    private static int seedA = 0;
    private static int seedB = 1;
    final SpayQueryActivity_ViewBinding this$0;
    final SpayQueryActivity val$target;

    SpayQueryActivity_ViewBinding$1(
            SpayQueryActivity_ViewBinding binding,
            SpayQueryActivity activity
    ) {
        super();
        this.this$0 = binding;
        this.val$target = activity;
    }

    @Override
    public void doClick(View view)
    {
        int i = 2 % 2;
        int i1 = seedA + 6 - 1;
        seedB = i1 % 128;
        // The view is forwarded unchanged; the activity decides what the click does.
        this.val$target.onViewClicked(view);
        int i2 = seedA;
        int i3 = (i2 & 0x6d) + (i2 | 0x6d);
        seedB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 29 / 0;
        }
    }
}
