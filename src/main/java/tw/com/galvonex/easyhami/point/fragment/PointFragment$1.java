/*
 * Click listener for a PointFragment: each click puts the fragment's snapshot view into its
 * loading state and then asks the fragment to reload its data. The static counters stepIndex and
 * savedIndex are shared by every instance and reassigned modulo 128 on each click, and their
 * parity picks a switch branch.
 */
package tw.com.galvonex.easyhami.point.fragment;

import android.view.View;

import app.core.VoucherStoreSnapshotView;

class PointFragment$1
implements View.OnClickListener {
    /**
     * Static counter kept in the range 0 to 127 by the modulo steps in onClick, shared with
     * savedIndex across all instances of this listener.
     */
    private static int stepIndex;
    private static int savedIndex;
    final PointFragment owner;

    static {
        savedIndex = 0;
        stepIndex = 1;
    }

    PointFragment$1(PointFragment fragment) {
        try {
            owner = fragment;
        }
        catch (IllegalStateException illegalStateException) {
            throw illegalStateException;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int unused = 2 % 2;
            int n = stepIndex + 72 - 1;
            try {
                savedIndex = n % 128;
            }
            catch (UnsupportedOperationException unsupportedOperationException) {
                throw unsupportedOperationException;
            }
            if (n % 2 != 0) {}
            PointFragment pointFragment = owner;
            VoucherStoreSnapshotView snapshotView;
            try {
                // The snapshot view comes through the fragment's accessor, and showLoading is
                // called on it before reloadData.
                snapshotView = PointFragment.access$3800(pointFragment);
            }
            catch (Exception exception) {
                throw exception;
            }
            snapshotView.showLoading();
            PointFragment target = owner;
            int n2 = savedIndex + 79;
            stepIndex = n2 % 128;
            // The parity of the new counter value chooses the case, and reloadData is called in
            // both cases.
            switch (n2 % 2 == 0 ? 1 : 0) {
                case 0: 
                    target.reloadData();
                    break;
                default: 
                    target.reloadData();
                    ((PointFragment$1) null).superHashCode();
                    break;
            }
        }
        catch (Throwable throwable) {
            // Any throwable is thrown on unchanged through the generic rethrow helper, so checked
            // exceptions leave onClick without being wrapped or declared.
            throw rethrow(throwable);
        }
    }

    /**
     * Throws its argument cast to T; the RuntimeException return type only lets callers write
     * "throw rethrow(...)", and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
