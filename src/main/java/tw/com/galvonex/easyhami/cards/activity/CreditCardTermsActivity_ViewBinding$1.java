/*
 * Listener that the terms binding attaches to the accept button; doClick forwards each debounced
 * click to the held activity's onViewClicked and stores a counter in the static oneFlag.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditCardTermsActivity_ViewBinding$1 extends DebouncingOnClickListener {
    private static int zeroFlag = 0;
    private static int oneFlag = 1;
    final CreditCardTermsActivity val$target;
    final CreditCardTermsActivity_ViewBinding this$0;

    CreditCardTermsActivity_ViewBinding$1(final CreditCardTermsActivity_ViewBinding binding, final CreditCardTermsActivity activity) {
        this.this$0 = binding;

        this.val$target = activity;
    }

    @Override
    public void doClick(View view) {
        int ignored = 2 % 2;

        // zeroFlag starts at 0 and is never written in this class, so counter is 25, oneFlag
        // becomes 25, and the odd branch runs.
        int counter = zeroFlag + 26 - 1;
        oneFlag = counter % 128;

        // Both branches forward the click to the activity.
        if (counter % 2 != 0) {
            val$target.onViewClicked();
        } else {
            val$target.onViewClicked();
            int trap = ((Object[]) null).length;
        }
    }
}
