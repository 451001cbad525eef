/*
 * Click handler for the refresh icon: doClick passes the view to FPIDCardDetailActivity's
 * onViewClicked and updates class-wide counters before and after that call.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FPIDCardDetailActivity_ViewBinding$1 extends DebouncingOnClickListener {
    private static int cursor = 0;
    private static int step = 1;
    final FPIDCardDetailActivity_ViewBinding binding;
    final FPIDCardDetailActivity target;

    FPIDCardDetailActivity_ViewBinding$1(FPIDCardDetailActivity_ViewBinding binding, FPIDCardDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        int i = 2 % 2;
        // On the first click step is 1, so next is 32 and cursor becomes 32; next2 is then 147,
        // and step becomes 19.
        int next = step + 31;
        cursor = next % 128;
        boolean z = next % 2 != 0;
        this.target.onViewClicked(view);
        int next2 = cursor + 115;
        step = next2 % 128;
        boolean z2 = next2 % 2 == 0;
    }
}
