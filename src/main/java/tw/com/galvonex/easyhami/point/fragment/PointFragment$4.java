/*
 * Click listener that opens TransactionRecordListActivity from the PointFragment's host activity.
 * It loads the class by name and starts it through the fragment's startActivitySafely. The static
 * counters savedIndex and stepIndex are updated modulo 128 on each click, and their parity picks
 * which start branch runs.
 */
package tw.com.galvonex.easyhami.point.fragment;

import android.content.Intent;
import android.view.View;

class PointFragment$4
implements View.OnClickListener {
    private static int savedIndex = 0;
    private static int stepIndex;
    final PointFragment owner;

    static {
        savedIndex = 0;
        stepIndex = 1;
    }

    PointFragment$4(PointFragment pointFragment) {
        try {
            this.owner = pointFragment;
        }
        catch (ClassCastException classCastException) {
            throw classCastException;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int n = 2 % 2;
            // Class.forName throws ClassNotFoundException if the name cannot be resolved. The
            // catch below passes it on unwrapped through rethrow.
            Intent intent = new Intent(this.owner.getHostActivity(),
                    Class.forName("tw.com.galvonex.easyhami.point.activity.TransactionRecordListActivity"));
            int n2 = savedIndex + 122 - 1;
            stepIndex = n2 % 128;
            if (n2 % 2 == 0) {
                PointFragment object = this.owner;
                object.startActivitySafely(intent);
                int n3 = 98 / 0;
            } else {
                this.owner.startActivitySafely(intent);
            }
            int n4 = stepIndex;
            int n5 = ((n4 | 0x2F) << 1) - (n4 ^ 0x2F);
            savedIndex = n5 % 128;
            if (n5 % 2 != 0) {}
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws its argument cast to T. The return type only allows the "throw rethrow(...)" form,
     * and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
