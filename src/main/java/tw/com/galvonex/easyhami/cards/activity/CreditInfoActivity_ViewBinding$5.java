/*
 * Click handler for the background view in the CreditInfoActivity binding: doClick passes the view
 * to the activity's onViewClicked, on a branch picked by class-wide counters.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditInfoActivity_ViewBinding$5 extends DebouncingOnClickListener {
    private static int cursor = 0;
    private static int step = 1;
    final CreditInfoActivity_ViewBinding binding;
    final CreditInfoActivity target;

    CreditInfoActivity_ViewBinding$5(CreditInfoActivity_ViewBinding binding, CreditInfoActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        int i = 2 % 2;
        int next = cursor + 113;
        step = next % 128;
        // cursor is not written in this class, so next is 113, which is odd, and the default
        // branch runs.
        switch (next % 2 == 0 ? 1 : 0) {
            case 1:
                this.target.onViewClicked(view);
                int length = ((Object[]) null).length;
                break;
            default:
                this.target.onViewClicked(view);
                break;
        }
        int next2 = cursor + 1;
        step = next2 % 128;
        // next2 is 1, which is odd, so the switch value is 0 and the method returns here.
        switch (next2 % 2 == 0 ? 1 : 0) {
            case 0:
                return;
            default:
                break;
        }
        int size = ((Object[]) null).length;
    }
}
