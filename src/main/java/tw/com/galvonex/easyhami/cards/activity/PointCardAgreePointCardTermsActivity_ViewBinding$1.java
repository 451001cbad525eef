/*
 * Forwards taps on the send button to the activity: the binding class creates one instance per
 * bind and registers it as the button's click listener. Each debounced click calls the activity's
 * onViewClicked handler.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PointCardAgreePointCardTermsActivity_ViewBinding$1 extends DebouncingOnClickListener {
    // Opaque counters; they do not affect the click handling.
    private static int clickCounter = 0;
    private static int clickMix = 1;
    final PointCardAgreePointCardTermsActivity_ViewBinding binding;
    final PointCardAgreePointCardTermsActivity activity;

    PointCardAgreePointCardTermsActivity_ViewBinding$1(PointCardAgreePointCardTermsActivity_ViewBinding binding, PointCardAgreePointCardTermsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        clickMix = (((clickCounter | 0x19) << 1) - (clickCounter ^ 0x19)) % 128;
        // Runs only for clicks the Butter Knife debouncing superclass lets through, which filters
        // out rapid repeats.
        activity.onViewClicked();
        clickMix = (((clickCounter | 0x55) << 1) - (clickCounter ^ 0x55)) % 128;
    }
}
