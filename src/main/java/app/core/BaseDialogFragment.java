/*
 * Base fragment that binds ButterKnife-annotated fields and listeners to the created view, and
 * updates two static counters shared by every instance.
 */
package app.core;

import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseDialogFragment extends BaseFragment {

    // Control-flow counters; some parities deliberately raise runtime exceptions.
    private static int flowCounter = 0;
    private static int flowSeed = 1;

    @Override
    protected void onViewCreated(View view) {
        int i = 2 % 2;
        int next = ((flowSeed | 117) << 1) - (flowSeed ^ 117);
        flowCounter = next % 128;
        int parity = next % 2;
        // Binds against the view passed in, so annotated fields are set only once this method has
        // run.
        ButterKnife.bind(this, view);
        if (parity != 0) {
            int length = ((Object[]) null).length;
        }
        int after = (flowCounter ^ 31) + ((flowCounter & 31) << 1);
        flowSeed = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
