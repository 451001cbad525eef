/*
 * Forwards clicks on the send button to the activity's onViewClicked through ButterKnife's
 * debouncing listener, and updates two shared static counters around that call.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditCardOTAActivity_ViewBinding$5 extends DebouncingOnClickListener {
    private static int rotationA = 0;
    private static int rotationB = 1;

    final CreditCardOTAActivity_ViewBinding binding;
    final CreditCardOTAActivity val$target;

    CreditCardOTAActivity_ViewBinding$5(CreditCardOTAActivity_ViewBinding binding, CreditCardOTAActivity target) {
        this.binding = binding;
        this.val$target = target;
    }

    @Override
    public void doClick(View view) {
        int i = 2 % 2;
        // Twice the AND plus the XOR equals rotationA + 45, so with rotationA at 0, which nothing
        // here changes, rotationB becomes 45 before the click is forwarded.
        rotationB = (((rotationA & 45) << 1) + (rotationA ^ 45)) % 128;
        val$target.onViewClicked();
        // With rotationA at 0 this is 77, so rotationB ends at 77.
        int i1 = rotationA + 77;
        rotationB = i1 % 128;
        // counter check; with the counters' parity this branch is not taken
        if (i1 % 2 == 0) {
            ((CreditCardOTAActivity_ViewBinding$5) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
