/*
 * Forwards each debounced click on the close button to the activity's onViewClicked with the
 * clicked view.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoBrandedInfoActivity_ViewBinding$4 extends DebouncingOnClickListener {
    final CoBrandedInfoActivity_ViewBinding binding;
    final CoBrandedInfoActivity activity;

    private static int state = 0, counter = 1;

    CoBrandedInfoActivity_ViewBinding$4(CoBrandedInfoActivity_ViewBinding binding, CoBrandedInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        int current = counter;
        int step = ((current | 63) << 1) - (current ^ 63);
        state = step % 128;

        // The view from the base class is passed through unchanged, so the handler receives the
        // close button itself.
        activity.onViewClicked(view);
        state = (counter + 39) % 128;
    }
}
