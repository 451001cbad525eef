/*
 * Forwards each debounced click on the background view to the activity's onViewClicked, the same
 * handler the close button's listener calls.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoBrandedInfoActivity_ViewBinding$5 extends DebouncingOnClickListener {
    final CoBrandedInfoActivity_ViewBinding binding;
    final CoBrandedInfoActivity activity;

    private static int counter = 0, state = 1;

    CoBrandedInfoActivity_ViewBinding$5(CoBrandedInfoActivity_ViewBinding binding, CoBrandedInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        int current = counter;
        int step = (current ^ 87) + ((current & 87) << 1);
        state = step % 128;
        // Both branches make the same call before anything else, so the handler runs on every
        // click whichever way the parity check goes.
        if (step % 2 != 0) {
            activity.onViewClicked(view);
        } else {
            activity.onViewClicked(view);
            int unreachable = 66 / 0;
        }

        int latest = counter;
        int next = (latest & 9) + (latest | 9);
        state = next % 128;
    }
}
