/*
 * Forwards a click on the third grid cell to the fragment's onViewClicked from inside a parity
 * check on a static counter. Both branches make the same call, and the counters are shared by all
 * instances.
 */
package tw.com.galvonex.easyhami.smartpay_v2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GridClickListener2 extends DebouncingOnClickListener {
    final SPayGridFragment_ViewBinding binding;
    final SPayGridFragment fragment;

    private static int clickState = 0;
    private static int clickSeed = 1;
    GridClickListener2(SPayGridFragment_ViewBinding viewBinding, SPayGridFragment target) {
        this.binding = viewBinding;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        // clickSeed 1 plus 77 is 78, so clickState becomes 78 and the else branch makes the call.
        int next = clickSeed + 77;
        clickState = next % 128;
        // clickSeed never changes, so this sum stays even
        if (next % 2 != 0) {
            this.fragment.onViewClicked(view);
            int quotient = 83 / 0;
        } else {
            this.fragment.onViewClicked(view);
        }
    }
}
