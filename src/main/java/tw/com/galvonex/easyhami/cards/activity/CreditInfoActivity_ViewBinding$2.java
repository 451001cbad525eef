/*
 * Click handler for the close button in the CreditInfoActivity binding: ButterKnife's debouncing
 * base calls doClick, which passes the view to the activity's onViewClicked and updates class-wide
 * counters.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditInfoActivity_ViewBinding$2 extends DebouncingOnClickListener {
    private static int cursor = 0;
    private static int step = 1;
    final CreditInfoActivity_ViewBinding binding;
    final CreditInfoActivity target;

    CreditInfoActivity_ViewBinding$2(CreditInfoActivity_ViewBinding binding, CreditInfoActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        int i = 2 % 2;
        // Equals cursor + 95, because a ^ b plus twice a & b is a + b; cursor is not written in
        // this class, so next is 95 and step becomes 95.
        int next = (cursor ^ 95) + ((cursor & 95) << 1);
        step = next % 128;
        boolean z = next % 2 == 0;
        this.target.onViewClicked(view);
        int next2 = cursor + 79;
        step = next2 % 128;
        boolean z2 = next2 % 2 == 0;
    }
}
