/*
 * Passes each send-button click, debounced by the ButterKnife base class, to the activity's
 * onViewClicked.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditCardAllTermsActivity_ViewBinding$3 extends DebouncingOnClickListener {
    final CreditCardAllTermsActivity_ViewBinding this$0;
    final CreditCardAllTermsActivity target;

    CreditCardAllTermsActivity_ViewBinding$3(CreditCardAllTermsActivity_ViewBinding this$0, CreditCardAllTermsActivity target) {
        this.this$0 = this$0;
        this.target = target;
    }
    private static int stepCounter = 0;
    private static int stateCounter = 1;
    @Override
    public void doClick(View p0) {
        int k = stepCounter;
        // (k & 49) + (k | 49) equals k + 49, so a stepCounter of 0 gives a stateCounter of 49; the
        // click call itself ignores both counters.
        stateCounter = ((k & 49) + (k | 49)) % 128;
        target.onViewClicked();
        k = stepCounter;
        stateCounter = ((k & 107) + (k | 107)) % 128;
    }
}
