/*
 * Handles clicks on the registration screen's send button. The binding attaches one instance to
 * that button, and each debounced click calls the activity's onViewClicked.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PointCardSimpleRegisterActivity_ViewBinding$2 extends DebouncingOnClickListener {
    final PointCardSimpleRegisterActivity activity;
    final PointCardSimpleRegisterActivity_ViewBinding binding;
    private static int clickState = 1;
    private static int clickCounter;
    
    PointCardSimpleRegisterActivity_ViewBinding$2(final PointCardSimpleRegisterActivity_ViewBinding binding, final PointCardSimpleRegisterActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(final View view) {
        // clickCounter is never assigned in this class, so i is 0 + 71 = 71. That is odd, so the
        // call at the end of the method runs.
        int i = clickCounter + 71;
        PointCardSimpleRegisterActivity_ViewBinding$2.clickState = i % 128;
        if (i % 2 == 0) {
            this.activity.onViewClicked();
            i = 94 / 0;
            return;
        }
        this.activity.onViewClicked();
    }
}
